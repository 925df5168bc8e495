/*
 * Pushes privacy flags to the SDK held by MintegralAdapter: GDPR consent from ConsentManager as 1
 * or 0, and COPPA from AdSettings.
 */
package com.zenvovel.ads.mediation.mintegral

import android.content.Context
import com.zenvovel.ads.AdSettings
import com.zenvovel.ads.consent.ConsentManager

internal object MintegralUtils {

    private fun setConsent(
        context: Context,
        gdprConsent: Boolean = ConsentManager.canRequestPersonalizedAds(context)
    ) = runCatching {
        val consentStatus = if (gdprConsent) 1 else 0
        MintegralAdapter.sdk.setConsentStatus(context, consentStatus)
    }

    private fun setCoppaStatus(
        context: Context,
        coppaEnabled: Boolean = AdSettings.isChildDirected(context)
    ) = runCatching { MintegralAdapter.sdk.setCoppaStatus(context, coppaEnabled) }

    fun update(context: Context) {
        setConsent(context)
        setCoppaStatus(context)
    }

}
