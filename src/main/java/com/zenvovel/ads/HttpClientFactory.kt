/*
 * Builds an OkHttpClient after letting the caller configure a fresh builder.
 */
package com.zenvovel.ads

import okhttp3.OkHttpClient

internal object HttpClientFactory {

    fun create(block: OkHttpClient.Builder.() -> Unit) =
        OkHttpClient.Builder().apply(block).build()
}
