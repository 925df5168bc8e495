package com.zenvovel.ads

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal object ParallelRunner {

    /**
     * Runs the block for every item in parallel on the dispatcher; returns once all are done, one
     * Deferred an item, in the items' order.
     */
    suspend fun <T, R> run(
        items: List<T>,
        dispatcher: CoroutineDispatcher,
        block: suspend (T) -> R
    ): List<Deferred<R>> = coroutineScope {
        items.map { async(dispatcher) { block(it) } }
    }
}
