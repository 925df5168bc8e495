package com.zenvovel.ads.models

/**
 * String values that configure a network or an ad, by key.
 */
class Extras(private val values: Map<String, String>) {

    /**
     * The value for the key, or null when there is none.
     */
    fun getString(key: String) = values[key]
}
