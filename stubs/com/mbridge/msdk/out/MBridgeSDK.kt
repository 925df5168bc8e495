// Stand-in of the Mintegral SDK's handle (an ad service not served here): it checks
// the app id and key, and keeps what the app sets and the reward each unit gives.
package com.mbridge.msdk.out

import android.content.Context

object MBridgeSDK {

    const val VERSION = "stand-in"

    /**
     * The reward info that closing each unit id's ad gives.
     */
    val rewards = mutableMapOf<String, RewardInfo>()

    var consentStatus: Int? = null
        private set

    var coppaStatus: Boolean? = null
        private set

    fun init(context: Context, appId: String, appKey: String, callback: (String?) -> Unit) =
        callback(if (appId.isBlank() || appKey.isBlank()) "Invalid app id or key" else null)

    fun setConsentStatus(context: Context, status: Int) {
        consentStatus = status
    }

    fun setCoppaStatus(context: Context, enabled: Boolean) {
        coppaStatus = enabled
    }
}
