/*
 * Drains a response body into a sink that discards the bytes, then closes the body.
 */
package com.zenvovel.ads

import okhttp3.ResponseBody
import okio.blackholeSink

internal object ResponseConsumer {

    /**
     * Reads the body through to its end, which is when the client writes it to its cache.
     */
    fun consume(body: ResponseBody) {
        body.use { it.source().readAll(blackholeSink()) }
    }
}
