// Stand-in of the Mintegral SDK's bidding interstitial (an ad service not served here): it
// loads the bid's ad as the waterfall handler loads its unit's.
package com.mbridge.msdk.newinterstitial.out

import android.content.Context

class MBBidNewInterstitialHandler(context: Context, placementId: String, unitId: String) :
    MBNewInterstitialHandler(context, placementId, unitId) {

    val isBidReady get() = isReady

    /**
     * bidToken is ignored in this stub, unlike the Mintegral SDK, which loads the ad of that bid.
     */
    fun loadFromBid(bidToken: String) = load()

    fun showFromBid() = show()
}
