/*
 * The shared shape of Mintegral's waterfall and bid rewarded video wrappers, which callers use
 * alike.
 */
package com.zenvovel.ads.mediation.mintegral.rewarded

import com.mbridge.msdk.out.RewardVideoListener

/**
 * A Mintegral rewarded video, loaded by waterfall or by bid.
 */
interface MBRewarded {

    fun destroy()

    fun isReady(): Boolean

    fun load(listener: RewardVideoListener)

    fun show(): Boolean
}
