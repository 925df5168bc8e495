/*
 * Kinds of ad failure, carried by AdException and reported to listeners.
 */
package com.zenvovel.ads

enum class AdError {
    INVALID_PARAMS,
    NO_FILL,
    RENDER_ERROR
}
