// Stand-in of the Vungle SDK (an ad service not served here): it loads the placement
// and markup it is asked for and makes it playable; a play runs the ad to its end and uses it up.
package com.vungle.warren

import com.vungle.warren.error.VungleException

object Vungle {

    private val playable = mutableSetOf<Pair<String, String?>>()

    fun canPlayAd(placementId: String, adMarkup: String?) = placementId to adMarkup in playable

    fun loadAd(placementId: String, adMarkup: String?, config: AdConfig, callback: LoadAdCallback) {
        if (placementId.isBlank()) {
            callback.onError(placementId, VungleException("No placement id"))
            return
        }
        playable += placementId to adMarkup
        callback.onAdLoad(placementId)
    }

    fun playAd(placementId: String, adMarkup: String?, config: AdConfig?, callback: PlayAdCallback) {
        if (!playable.remove(placementId to adMarkup)) {
            callback.onError(placementId, VungleException("Placement not loaded: $placementId"))
            return
        }
        // Callbacks fire at once as a completed, rewarded, unclicked view; the real SDK reports
        // them as the user watches.
        callback.onAdStart(placementId)
        callback.onAdViewed(placementId)
        callback.onAdRewarded(placementId)
        callback.onAdEnd(placementId, true, false)
        callback.onAdEnd(placementId)
    }
}
