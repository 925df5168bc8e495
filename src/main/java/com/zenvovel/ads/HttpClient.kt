/*
 * Builds one OkHttp client with a disk cache on first use and sends each fetch through it, turning
 * any thrown error into a null or false result. createRequest turns a URL into a request. cache,
 * readBytes and openStream each hand a request to fetch and differ only in how they consume the
 * response body.
 */
package com.zenvovel.ads

import android.content.Context
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody

/**
 * Performs HTTP requests through a shared, cached OkHttp client.
 */
internal object HttpClient {

    /**
     * Written only under getClient's lock, so concurrent first calls build a single client.
     */
    private var cachedClient: OkHttpClient? = null

    @Synchronized
    private fun getClient(context: Context): OkHttpClient {
        return cachedClient ?: buildClient(context.applicationContext).also {
            cachedClient = it
        }
    }

    private fun buildClient(context: Context): OkHttpClient {
        val cache = createCache(context)

        return HttpClientFactory.create {
            cache(cache)
        }
    }

    private fun createCache(context: Context): Cache {
        val directory = CacheFiles.directory(context)
        val size = CacheFiles.size(directory)
        return Cache(directory, size)
    }

    fun createRequest(
        url: String?,
        block: (Request.Builder.() -> Unit)? = null
    ): Request? = runCatching {
        // A null or empty URL gives null. A malformed URL makes url() throw, and runCatching turns
        // that into null as well.
        if (url.isNullOrEmpty()) return@runCatching null

        Request.Builder()
            .url(url)
            .apply { block?.invoke(this) }
            .build()
    }.getOrNull()

    suspend fun cache(context: Context, url: String?): Boolean {
        val request = createRequest(url) ?: return false
        // False covers both a missing request and any failure inside fetch, including building the
        // client or running the call.
        return fetch(context, request, ResponseConsumer::consume) != null
    }

    suspend fun readBytes(context: Context, request: Request) =
        fetch(context, request) { it.bytes() }

    suspend fun openStream(context: Context, request: Request) =
        fetch(context, request) { it.byteStream() }

    private suspend fun <T> fetch(
        context: Context,
        request: Request,
        block: (ResponseBody) -> T
    ) = runCatching {
        val client = getClient(context)
        CallRunner.execute(client, request, block)
    }.getOrNull()
}
