/*
 * Fetches a response's creative into the HTTP cache. prepare throws IllegalStateException when
 * HttpClient.cache answers false, and canPrepare tells whether the response has a creative URL to
 * fetch at all.
 */
package com.zenvovel.ads

import android.content.Context

/**
 * Pre-caches the creative of an ad response.
 */
internal object AdPreparer {

    fun canPrepare(adResponse: AdResponse) = !adResponse.creativeUrl.isNullOrEmpty()

    suspend fun prepare(context: Context, adResponse: AdResponse) {
        check(HttpClient.cache(context, adResponse.creativeUrl)) {
            "Creative not cached: ${adResponse.creativeUrl}"
        }
    }
}
