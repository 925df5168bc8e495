/*
 * Hands a response to the first module that accepts it. The result is false only when checking or
 * preparing throws, so finding no match still yields true.
 */
package com.zenvovel.ads

import android.content.Context

/**
 * Handles pre-caching of ads.
 */
internal object AdCache {

    private val modules: Sequence<AdPreparer> = sequenceOf(AdPreparer)

    suspend fun prepare(context: Context, adResponse: AdResponse) =
        runCatching {
            modules.filter { it.canPrepare(adResponse) }.firstOrNull()?.prepare(context, adResponse)
        }.isSuccess

}
