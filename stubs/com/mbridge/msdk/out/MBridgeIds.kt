// Stand-in of the Mintegral SDK (an ad service not served here).
package com.mbridge.msdk.out

class MBridgeIds(val placementId: String, val unitId: String)
