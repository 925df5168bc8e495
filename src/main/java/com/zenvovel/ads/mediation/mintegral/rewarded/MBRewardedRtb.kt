/*
 * Wraps a Mintegral bid-based rewarded video handler for one placement and unit, loading it with
 * the given bid token. load creates the handler and starts loading; isReady and show delegate to
 * it, and destroy drops it.
 */
package com.zenvovel.ads.mediation.mintegral.rewarded

import android.content.Context
import com.mbridge.msdk.out.MBBidRewardVideoHandler
import com.mbridge.msdk.out.RewardVideoListener

class MBRewardedRtb(
    private val context: Context,
    private val placementId: String,
    private val unitId: String,
    private val bidToken: String
) : MBRewarded {

    private var rewarded: MBBidRewardVideoHandler? = null

    override fun destroy() {
        rewarded = null
    }

    override fun isReady() = rewarded?.isBidReady ?: false

    override fun load(listener: RewardVideoListener) {
        // While a handler exists, a repeat load is ignored, including its new listener; only a
        // load after destroy builds a fresh handler.
        if (rewarded != null) return

        rewarded = MBBidRewardVideoHandler(context, placementId, unitId).also {
            it.setRewardVideoListener(listener)
            it.loadFromBid(bidToken)
        }
    }

    /**
     * Yields false when load has not run or destroy has cleared the handler.
     */
    override fun show() = rewarded?.showFromBid() != null

}
