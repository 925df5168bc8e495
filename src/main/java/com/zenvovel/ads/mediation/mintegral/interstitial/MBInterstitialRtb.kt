/*
 * Wraps Mintegral's bid interstitial handler for one bid token. load creates the handler once,
 * attaches the listener and loads from the token, and isReady and show delegate to it. destroy
 * only drops the reference, after which load can create a fresh handler.
 */
package com.zenvovel.ads.mediation.mintegral.interstitial

import android.content.Context
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener

class MBInterstitialRtb(
    private val context: Context, private val placementId: String, private val unitId: String,
    private val bidToken: String
) : MBInterstitial {

    private var interstitial: MBBidNewInterstitialHandler? = null

    override fun destroy() {
        interstitial = null
    }

    override fun isReady() = interstitial?.isBidReady ?: false

    override fun load(listener: NewInterstitialListener?) {
        // An existing handler keeps its first listener; a listener passed to a later load is not
        // attached.
        if (interstitial != null) return
        interstitial = MBBidNewInterstitialHandler(context, placementId, unitId).apply {
            setInterstitialVideoListener(listener)
            loadFromBid(bidToken)
        }
    }

    /**
     * A true result only means show was requested; false means load never ran or destroy cleared
     * it.
     */
    override fun show() = interstitial?.let {
        it.showFromBid()
        true
    } ?: false

}
