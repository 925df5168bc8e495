package com.zenvovel.ads

/**
 * An ad served for a request; creativeUrl is where its creative is fetched from, if it has one.
 */
class AdResponse(val creativeUrl: String?)
