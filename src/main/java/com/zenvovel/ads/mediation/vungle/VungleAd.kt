/*
 * Adapts the Vungle SDK for one placement, with or without bid markup, to a small Listener. load
 * and show hand the SDK private callback objects, and those callbacks forward events only when the
 * reported placement id matches this one. isReady asks the SDK each time whether the ad can play
 * now.
 */
package com.zenvovel.ads.mediation.vungle

import com.vungle.warren.AdConfig
import com.vungle.warren.LoadAdCallback
import com.vungle.warren.PlayAdCallback
import com.vungle.warren.Vungle
import com.vungle.warren.error.VungleException

class VungleAd(
    private val placementId: String,
    private val adMarkup: String?,
    private val listener: Listener
) {

    private val loadCallback = object : LoadAdCallback {
        override fun onAdLoad(placementId: String?) {
            // A callback for another placement, or one with a null id, is dropped, so the Listener
            // only hears about this placement.
            if (this@VungleAd.placementId != placementId) return
            listener.onAdLoad()
        }

        override fun onError(placementId: String?, exception: VungleException) {
            if (this@VungleAd.placementId != placementId) return
            listener.onAdError(exception)
        }
    }

    private val playCallback = object : PlayAdCallback {
        override fun creativeId(creativeId: String?) {
            // No-op
        }

        override fun onAdClick(placementId: String?) {
            if (this@VungleAd.placementId != placementId) return
            listener.onAdClick()
        }

        // Of the two onAdEnd overloads, only the single-argument one below reaches the Listener;
        // the completed and clicked flags are ignored.
        override fun onAdEnd(placementId: String?, completed: Boolean, clicked: Boolean) {
            // No-op
        }

        override fun onAdLeftApplication(placementId: String?) {
            // No-op
        }

        override fun onAdRewarded(placementId: String?) {
            if (this@VungleAd.placementId != placementId) return
            listener.onAdRewarded()
        }

        override fun onAdStart(placementId: String?) {
            if (this@VungleAd.placementId != placementId) return
            listener.onAdStart()
        }

        override fun onAdViewed(placementId: String?) {
            if (this@VungleAd.placementId != placementId) return
            listener.onAdViewed()
        }

        override fun onError(placementId: String?, error: VungleException) {
            if (this@VungleAd.placementId != placementId) return
            listener.onAdError(error)
        }

        override fun onAdEnd(placementId: String?) {
            if (this@VungleAd.placementId != placementId) return
            listener.onAdEnd()
        }
    }

    /**
     * A null adMarkup is passed through unchanged, as it is in load and show.
     */
    val isReady get() = Vungle.canPlayAd(placementId, adMarkup)

    fun load() {
        // When an ad is already playable, onAdLoad reaches the Listener synchronously inside load,
        // with no SDK request.
        if (isReady) {
            loadCallback.onAdLoad(placementId)
            return
        }

        val config = AdConfig()

        Vungle.loadAd(
            placementId,
            adMarkup,
            config,
            loadCallback
        )
    }

    /**
     * There is no readiness check here, and the null argument passes no AdConfig for playback.
     */
    fun show() {
        Vungle.playAd(
            placementId,
            adMarkup,
            null,
            playCallback
        )
    }

    interface Listener {

        fun onAdClick()

        fun onAdEnd()

        fun onAdError(exception: VungleException)

        fun onAdLoad()

        fun onAdRewarded()

        fun onAdStart()

        fun onAdViewed()

    }

}
