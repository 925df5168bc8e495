/*
 * Wraps android.util.Log with one fixed tag. e also passes an optional throwable, whose stack
 * trace Log appends to the message.
 */
package com.zenvovel.ads.logging

import android.util.Log

/**
 * Writes to the Android log under one tag.
 */
class Logger(private val tag: String) {

    fun d(message: String) {
        Log.d(tag, message)
    }

    fun i(message: String) {
        Log.i(tag, message)
    }

    fun e(message: String, throwable: Throwable? = null) {
        Log.e(tag, message, throwable)
    }
}
