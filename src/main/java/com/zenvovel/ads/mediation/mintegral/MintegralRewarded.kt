/*
 * Adapts a Mintegral rewarded video to the host RewardedAdapter. load reads the ids from extras
 * and initializes the SDK. It then pushes privacy flags and builds a bidding or waterfall wrapper,
 * depending on whether a bid token is present. One shared SDK listener forwards callbacks to the
 * inherited listener, turning load failures into NO_FILL and show failures into RENDER_ERROR. load
 * must run before show, and destroy releases the wrapper so a later load can build a new one.
 */
package com.zenvovel.ads.mediation.mintegral

import android.app.Activity
import android.content.Context
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.mbridge.msdk.out.RewardVideoListener
import com.zenvovel.ads.AdError
import com.zenvovel.ads.AdException
import com.zenvovel.ads.mediation.RewardedAdapter
import com.zenvovel.ads.mediation.mintegral.rewarded.MBRewarded
import com.zenvovel.ads.mediation.mintegral.rewarded.MBRewardedRtb
import com.zenvovel.ads.mediation.mintegral.rewarded.MBRewardedWaterfall
import com.zenvovel.ads.models.Extras
import com.zenvovel.ads.rewarded.models.Reward

class MintegralRewarded : RewardedAdapter() {

    /**
     * Holds the wrapper from a started load; it is null before load and after destroy.
     */
    private var rewarded: MBRewarded? = null

    override fun destroy() {
        rewarded?.destroy()
        rewarded = null
    }

    override suspend fun load(context: Context, extras: Extras) {
        // A second load is ignored while a wrapper exists, so parallel requests are not started;
        // call destroy first to reload.
        if (rewarded != null) return
        val bidToken = extras.getString("bidToken")

        // A missing placement or unit id fails with INVALID_PARAMS before any SDK call; the bid
        // token may be absent.
        val placementId = extras.getString("placementId") ?: throw AdException(
            AdError.INVALID_PARAMS)
        val unitId = extras.getString("unitId") ?: throw AdException(
            AdError.INVALID_PARAMS)

        // Initialization and the consent update run on every load, before the wrapper is created.
        MintegralAdapter.initialize(context, extras)
        MintegralUtils.update(context)

        logger.d("Loading rewarded with placement id $placementId and unit id $unitId " +
                "(bidToken = $bidToken)")
        val rewarded = createRewarded(context, placementId, unitId, bidToken)
        rewarded.load(rewardedListener)
        // The field is set only after load is issued, so if creation or load throws it stays null
        // and the next load retries.
        this.rewarded = rewarded
    }

    /**
     * Returns false when nothing is loaded or the SDK is not ready. Otherwise it returns true as
     * soon as show is requested, without waiting for onAdShow.
     */
    override fun show(activity: Activity) = rewarded.let {
        if (it == null || !it.isReady()) return false
        logger.d("Showing rewarded ad")
        it.show()
        true
    }

    private val rewardedListener = object : RewardVideoListener {
        override fun onVideoLoadSuccess(ids: MBridgeIds?) {
            logger.d("Rewarded loaded")
            listener?.onAdLoaded()
        }
        // Readiness is reported only from onVideoLoadSuccess.
        override fun onLoadSuccess(ids: MBridgeIds?) { }
        override fun onVideoLoadFail(ids: MBridgeIds?, msg: String?) {
            logger.d("Rewarded failed to load: $msg")
            listener?.onAdError(AdError.NO_FILL)
        }

        override fun onAdShow(ids: MBridgeIds?) {
            logger.d("Rewarded shown")
            // A single SDK show callback produces both the shown and impression events.
            listener?.apply {
                onAdShown()
                onAdImpression()
            }
        }
        override fun onShowFail(ids: MBridgeIds?, msg: String?) {
            logger.d("Rewarded failed to show: $msg")
            listener?.onAdError(AdError.RENDER_ERROR)
        }

        override fun onVideoAdClicked(ids: MBridgeIds?) {
            logger.d("Rewarded clicked")
            listener?.onAdClicked()
        }
        override fun onVideoComplete(ids: MBridgeIds?) { }
        override fun onEndcardShow(ids: MBridgeIds?) { }

        override fun onAdClose(ids: MBridgeIds?, rewardInfo: RewardInfo?) {
            // A missing or non-numeric amount becomes 0, so "10" gives 10 and "ten" gives 0; a
            // null completion flag counts as false.
            val reward = Reward(
                rewardInfo?.rewardAmount?.toIntOrNull() ?: 0,
                rewardInfo?.rewardName,
                rewardInfo?.isCompleteView == true)

            logger.d("Rewarded closed")
            // The reward is reported before dismissal.
            listener?.onAdCompleted(reward)
            listener?.onAdDismissed()
        }
    }

    /**
     * A null or empty token picks the waterfall wrapper, for example "" gives MBRewardedWaterfall
     * and "abc" gives MBRewardedRtb.
     */
    private fun createRewarded(context: Context, placementId: String, unitId: String,
                               bidToken: String?): MBRewarded = if (bidToken.isNullOrEmpty())
            MBRewardedWaterfall(context, placementId, unitId)
        else MBRewardedRtb(context, placementId, unitId, bidToken)

}
