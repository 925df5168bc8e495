/*
 * Follows the same lifecycle as the bid-based wrapper but uses Mintegral's non-bid rewarded
 * handler, which loads without a token. load builds the handler once and attaches the listener,
 * isReady and show delegate to it, and destroy clears it.
 */
package com.zenvovel.ads.mediation.mintegral.rewarded

import android.content.Context
import com.mbridge.msdk.out.MBRewardVideoHandler
import com.mbridge.msdk.out.RewardVideoListener

class MBRewardedWaterfall(
    private val context: Context,
    private val placementId: String,
    private val unitId: String
) : MBRewarded {

    private var rewarded: MBRewardVideoHandler? = null

    override fun destroy() {
        rewarded = null
    }

    override fun isReady() = rewarded?.isReady ?: false

    override fun load(listener: RewardVideoListener) {
        if (rewarded != null) return

        rewarded = MBRewardVideoHandler(context, placementId, unitId).also {
            it.setRewardVideoListener(listener)
            it.load()
        }
    }

    /**
     * Yields false when no handler exists, so calling show before load or after destroy does
     * nothing.
     */
    override fun show() = rewarded?.show() != null

}
