// Stand-in of the Vungle SDK (an ad service not served here).
package com.vungle.warren.error

class VungleException(message: String) : Exception(message)
