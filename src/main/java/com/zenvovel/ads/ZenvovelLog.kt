/*
 * Sends the library's error messages to the Android log under the tag Zenvovel.
 */
package com.zenvovel.ads

import com.zenvovel.ads.logging.Logger

/**
 * The library's own logger.
 */
internal object ZenvovelLog {

    private val logger = Logger("Zenvovel")

    fun e(message: String) = logger.e(message)
}
