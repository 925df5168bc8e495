// Stand-in of the Vungle SDK (an ad service not served here).
package com.vungle.warren

class AdConfig
