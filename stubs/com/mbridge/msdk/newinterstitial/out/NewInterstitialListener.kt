// Stand-in of the Mintegral SDK (an ad service not served here).
package com.mbridge.msdk.newinterstitial.out

import com.mbridge.msdk.out.MBridgeIds

interface NewInterstitialListener {
    fun onResourceLoadSuccess(ids: MBridgeIds?)
    fun onResourceLoadFail(ids: MBridgeIds?, msg: String?)
    fun onAdShow(ids: MBridgeIds?)
    fun onShowFail(ids: MBridgeIds?, msg: String?)
    fun onAdClose(ids: MBridgeIds?)
}
