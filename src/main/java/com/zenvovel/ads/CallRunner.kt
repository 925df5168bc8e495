/*
 * Runs a blocking OkHttp call on the IO dispatcher and converts its body with the caller's block,
 * closing the response on any failure.
 */
package com.zenvovel.ads

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import java.io.IOException

internal object CallRunner {

    /**
     * Runs the call off the main thread and hands the body to the block. An answer that is not 2xx
     * throws. The response is closed only on failure, so that the block's result, such as a
     * stream, stays readable.
     */
    suspend fun <T> execute(
        client: OkHttpClient,
        request: Request,
        block: (ResponseBody) -> T
    ): T = withContext(Dispatchers.IO) {
        // execute itself throws IOException on a network failure. That happens before runCatching,
        // when there is no response yet to close.
        val response = client.newCall(request).execute()
        runCatching {
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            // If the body is absent, !! throws inside runCatching, so the response is still closed
            // before the error is rethrown.
            block(response.body!!)
        }.onFailure { response.close() }.getOrThrow()
    }
}
