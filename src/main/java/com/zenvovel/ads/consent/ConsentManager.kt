/*
 * Decides from the IAB TCF values in default SharedPreferences whether personalized ads may be
 * requested.
 */
package com.zenvovel.ads.consent

import android.content.Context
import android.preference.PreferenceManager

/**
 * Reads the IAB TCF values that the app's consent tool keeps in its default SharedPreferences.
 */
object ConsentManager {

    /**
     * Personalized ads need, where GDPR applies, consent to purposes 1 (store information),
     * 3 (build a personalized ads profile) and 4 (select personalized ads).
     */
    fun canRequestPersonalizedAds(context: Context): Boolean {
        @Suppress("DEPRECATION")
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // When gdprApplies is absent or anything but 1, no consent is needed and personalized ads
        // are allowed.
        if (preferences.getInt("IABTCF_gdprApplies", 0) != 1) return true
        val consents = preferences.getString("IABTCF_PurposeConsents", null).orEmpty()
        // Purpose n is character n-1 of the string. For example, "1011" passes, while "1101" fails
        // on purpose 3. A short or missing string fails.
        return listOf(1, 3, 4).all { consents.getOrNull(it - 1) == '1' }
    }
}
