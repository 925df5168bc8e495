// Stand-in of the Vungle SDK (an ad service not served here).
package com.vungle.warren

import com.vungle.warren.error.VungleException

interface LoadAdCallback {
    fun onAdLoad(placementId: String?)
    fun onError(placementId: String?, exception: VungleException)
}
