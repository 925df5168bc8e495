/*
 * Starts one coroutine per item and returns their Deferred results in item order.
 */
package com.zenvovel.ads

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal object ParallelRunner {

    /**
     * Runs the block for each item in parallel on the dispatcher; one Deferred an item.
     */
    suspend fun <T, R> run(
        items: List<T>,
        dispatcher: CoroutineDispatcher,
        block: suspend (T) -> R
    ): List<Deferred<R>> = coroutineScope {
        // coroutineScope waits for every async before it returns, so the Deferreds come back
        // already complete. A block that throws cancels the others and rethrows here.
        items.map { async(dispatcher) { block(it) } }
    }
}
