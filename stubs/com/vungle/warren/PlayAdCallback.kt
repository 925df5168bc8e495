// Stand-in of the Vungle SDK (an ad service not served here).
package com.vungle.warren

import com.vungle.warren.error.VungleException

interface PlayAdCallback {
    fun creativeId(creativeId: String?)
    fun onAdStart(placementId: String?)
    fun onAdViewed(placementId: String?)
    fun onAdClick(placementId: String?)
    fun onAdRewarded(placementId: String?)
    fun onAdLeftApplication(placementId: String?)
    fun onAdEnd(placementId: String?, completed: Boolean, clicked: Boolean)
    fun onAdEnd(placementId: String?)
    fun onError(placementId: String?, error: VungleException)
}
