/*
 * The shared shape of Mintegral's waterfall and bid interstitial wrappers, so callers can load,
 * check, show and destroy either one the same way.
 */
package com.zenvovel.ads.mediation.mintegral.interstitial

import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener

/**
 * A Mintegral interstitial, loaded by waterfall or by bid.
 */
interface MBInterstitial {

    fun destroy()

    fun isReady(): Boolean

    fun load(listener: NewInterstitialListener?)

    fun show(): Boolean
}
