/*
 * Base for a network's rewarded ad. Subclasses load it with extras, show it in an activity and
 * destroy it, and report each step through the nullable listener.
 */
package com.zenvovel.ads.mediation

import android.app.Activity
import android.content.Context
import com.zenvovel.ads.AdError
import com.zenvovel.ads.logging.Logger
import com.zenvovel.ads.models.Extras
import com.zenvovel.ads.rewarded.models.Reward

/**
 * A network's rewarded ad; its events go to the listener.
 */
abstract class RewardedAdapter {

    var listener: Listener? = null

    /**
     * The tag is the concrete subclass's simple name, because javaClass is the runtime class and
     * not RewardedAdapter.
     */
    protected val logger = Logger(javaClass.simpleName)

    abstract suspend fun load(context: Context, extras: Extras)

    /**
     * False when no ad is ready to show.
     */
    abstract fun show(activity: Activity): Boolean

    abstract fun destroy()

    /**
     * The callbacks through which a subclass reports loading, errors, showing, clicks, the reward
     * and dismissal.
     */
    interface Listener {

        fun onAdLoaded()

        fun onAdError(error: AdError)

        fun onAdShown()

        fun onAdImpression()

        fun onAdClicked()

        fun onAdCompleted(reward: Reward)

        fun onAdDismissed()
    }
}
