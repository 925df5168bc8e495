// Stand-in of the Mintegral SDK's bidding rewarded video (an ad service not served here): it
// loads the bid's ad as the waterfall handler loads its unit's.
package com.mbridge.msdk.out

import android.content.Context

class MBBidRewardVideoHandler(context: Context, placementId: String, unitId: String) :
    MBRewardVideoHandler(context, placementId, unitId) {

    val isBidReady get() = isReady

    /**
     * bidToken is ignored in this stub, unlike the Mintegral SDK, which loads the ad of that bid.
     */
    fun loadFromBid(bidToken: String) = load()

    fun showFromBid() = show()
}
