/*
 * An exception that carries one AdError and uses the error's name as its message.
 */
package com.zenvovel.ads

class AdException(val error: AdError) : Exception(error.name)
