// Stand-in of the Mintegral SDK's rewarded video (an ad service not served here): a
// unit id loads and reports at once, a blank one is no fill; show plays to the end and closes
// with the unit's reward.
package com.mbridge.msdk.out

import android.content.Context

open class MBRewardVideoHandler(context: Context, placementId: String, private val unitId: String) {

    private val ids = MBridgeIds(placementId, unitId)

    private var listener: RewardVideoListener? = null

    var isReady = false
        private set

    fun setRewardVideoListener(listener: RewardVideoListener) {
        this.listener = listener
    }

    fun load() {
        if (unitId.isBlank()) {
            listener?.onVideoLoadFail(ids, "No fill")
            return
        }
        isReady = true
        listener?.onLoadSuccess(ids)
        listener?.onVideoLoadSuccess(ids)
    }

    /**
     * Show, complete and close fire together here. The Mintegral SDK reports them as the user
     * watches and then closes the video.
     */
    fun show() {
        if (!isReady) {
            listener?.onShowFail(ids, "Not ready")
            return
        }
        isReady = false
        listener?.onAdShow(ids)
        listener?.onVideoComplete(ids)
        listener?.onAdClose(ids, MBridgeSDK.rewards[unitId])
    }
}
