// Stand-in of the Mintegral SDK's handle (an ad service not served here): it checks
// the app id and key, and keeps what the app sets and the reward each unit gives.
package com.mbridge.msdk.out

import android.content.Context

object MBridgeSDK {

    const val VERSION = "stand-in"

    /**
     * The reward that each unit id gives, as the ad network's dashboard would set it.
     */
    val rewards = mutableMapOf<String, RewardInfo>()

    var consentStatus: Int? = null
        private set

    var coppaStatus: Boolean? = null
        private set

    /**
     * Calls back with null when initialized, or with the error.
     */
    fun init(context: Context, appId: String, appKey: String, callback: (String?) -> Unit) =
        callback(if (appId.isBlank() || appKey.isBlank()) "Invalid app id or key" else null)

    fun setConsentStatus(context: Context, status: Int) {
        consentStatus = status
    }

    fun setCoppaStatus(context: Context, enabled: Boolean) {
        coppaStatus = enabled
    }
}
