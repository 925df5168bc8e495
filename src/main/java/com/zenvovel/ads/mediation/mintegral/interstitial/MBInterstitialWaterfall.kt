/*
 * Follows the same lifecycle as the bidding variant but uses the non-bid handler: load creates it
 * once, isReady and show delegate to it, and destroy clears the reference.
 */
package com.zenvovel.ads.mediation.mintegral.interstitial

import android.content.Context
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener

class MBInterstitialWaterfall(
    private val context: Context, private val placementId: String,
    private val unitId: String
) : MBInterstitial {

    private var interstitial: MBNewInterstitialHandler? = null

    override fun destroy() {
        interstitial = null
    }

    /**
     * Reports false until load has created a handler.
     */
    override fun isReady() = interstitial?.isReady ?: false

    override fun load(listener: NewInterstitialListener?) {
        // Repeated loads are ignored and keep the first listener.
        if (interstitial != null) return
        interstitial = MBNewInterstitialHandler(context, placementId, unitId).apply {
            setInterstitialVideoListener(listener)
            load()
        }
    }

    /**
     * A true result means show was requested on a handler; false is returned before load or after
     * destroy.
     */
    override fun show() = interstitial?.let {
        it.show()
        true
    } ?: false

}
