/*
 * Exercises HttpClient and AdCache against a MockWebServer. A cached URL must later be read from
 * disk, failing or malformed URLs must give false or null, and AdCache must let a response without
 * a creative through without any request.
 */
package com.zenvovel.ads

import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HttpClientTest {

    private val context = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()

    /**
     * max-age=3600 lets the client keep the response in its disk cache for an hour, and the reads
     * from cache below rely on that.
     */
    private fun serve(code: Int, body: String) = server.enqueue(
        MockResponse().setResponseCode(code).setHeader("Cache-Control", "max-age=3600").setBody(body)
    )

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun cachedUrlIsThenReadFromTheCache() = runBlocking {
        serve(200, "creative")
        val url = server.url("/creative.png").toString()

        assertTrue(HttpClient.cache(context, url))
        val request = HttpClient.createRequest(url)!!
        assertArrayEquals("creative".toByteArray(), HttpClient.readBytes(context, request))
        val stream = HttpClient.openStream(context, request)!!
        assertArrayEquals("creative".toByteArray(), stream.use { it.readBytes() })
        // A count of 1 shows that readBytes and openStream were answered from the cache, not by
        // the server.
        assertEquals(1, server.requestCount)
    }

    @Test
    fun failedOrInvalidRequestsGiveNothing() = runBlocking {
        serve(404, "missing")
        val url = server.url("/missing.png").toString()

        assertFalse(HttpClient.cache(context, url))
        assertFalse(HttpClient.cache(context, ""))
        assertFalse(HttpClient.cache(context, "not a url"))
        assertNull(HttpClient.createRequest(null))
    }

    @Test
    fun adCachePreparesTheCreativeOfAResponse() = runBlocking {
        serve(200, "creative")
        // The responses are queued in order, 200 and then 500. MockWebServer answers by order, not
        // by path, so /ad.png gets 200 and /broken.png gets 500.
        serve(500, "error")

        assertTrue(AdCache.prepare(context, AdResponse(server.url("/ad.png").toString())))
        assertEquals(1, server.requestCount)
        assertFalse(AdCache.prepare(context, AdResponse(server.url("/broken.png").toString())))
        // A response without a creative needs no fetch, so prepare gives true and the request
        // count stays at 2.
        assertTrue(AdCache.prepare(context, AdResponse(null)))
        assertEquals(2, server.requestCount)
    }
}
