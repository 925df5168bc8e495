// Stand-in of the Mintegral SDK's interstitial (an ad service not served here): a
// unit id loads and reports at once, a blank one is no fill; show reports shown, then closed.
package com.mbridge.msdk.newinterstitial.out

import android.content.Context
import com.mbridge.msdk.out.MBridgeIds

open class MBNewInterstitialHandler(context: Context, placementId: String, private val unitId: String) {

    private val ids = MBridgeIds(placementId, unitId)

    private var listener: NewInterstitialListener? = null

    var isReady = false
        private set

    fun setInterstitialVideoListener(listener: NewInterstitialListener?) {
        this.listener = listener
    }

    fun load() {
        if (unitId.isBlank()) {
            listener?.onResourceLoadFail(ids, "No fill")
            return
        }
        isReady = true
        listener?.onResourceLoadSuccess(ids)
    }

    /**
     * Shown and closed fire together here. The Mintegral SDK reports close only when the user
     * closes the ad.
     */
    fun show() {
        if (!isReady) {
            listener?.onShowFail(ids, "Not ready")
            return
        }
        isReady = false
        listener?.onAdShow(ids)
        listener?.onAdClose(ids)
    }
}
