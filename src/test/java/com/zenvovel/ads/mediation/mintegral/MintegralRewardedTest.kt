/*
 * Drives MintegralRewarded on the Mintegral SDK classes under stubs. It covers loading by
 * waterfall or by bid token, reporting missing and blank unit ids, and passing the consent and
 * child-directed flags to the SDK. Events are recorded as strings, so their order can be asserted.
 */
package com.zenvovel.ads.mediation.mintegral

import android.app.Activity
import android.os.Bundle
import android.preference.PreferenceManager
import com.mbridge.msdk.out.RewardInfo
import com.zenvovel.ads.AdError
import com.zenvovel.ads.AdException
import com.zenvovel.ads.mediation.RewardedAdapter
import com.zenvovel.ads.mediation.mintegral.rewarded.MBRewardedRtb
import com.zenvovel.ads.mediation.mintegral.rewarded.MBRewardedWaterfall
import com.zenvovel.ads.models.Extras
import com.zenvovel.ads.rewarded.models.Reward
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MintegralRewardedTest {

    private val context = RuntimeEnvironment.getApplication()
    private val activity = Robolectric.buildActivity(Activity::class.java).get()
    private val events = mutableListOf<String>()

    private val listener = object : RewardedAdapter.Listener {
        override fun onAdLoaded() { events += "loaded" }
        override fun onAdError(error: AdError) { events += "error $error" }
        override fun onAdShown() { events += "shown" }
        override fun onAdImpression() { events += "impression" }
        override fun onAdClicked() { events += "clicked" }
        override fun onAdCompleted(reward: Reward) { events += "completed ${reward.amount} ${reward.name} ${reward.isCompleted}" }
        override fun onAdDismissed() { events += "dismissed" }
    }

    /**
     * Each call builds a new adapter, and all of them share the one events list.
     */
    private fun rewarded() = MintegralRewarded().also { it.listener = listener }

    /**
     * appId and appKey let MintegralAdapter initialize. The vararg pairs add the unit and bid
     * keys, and a later pair with the same key wins in mapOf.
     */
    private fun extras(vararg values: Pair<String, String>) =
        Extras(mapOf("appId" to "123", "appKey" to "key", "placementId" to "p1", *values))

    @Test
    fun loadsAndShowsByWaterfallAndByBid() = runBlocking {
        // Reads the private rewarded field by reflection to see which MBRewarded implementation
        // load chose.
        val handler = MintegralRewarded::class.java.getDeclaredField("rewarded").apply { isAccessible = true }
        // An empty bidToken must lead to MBRewardedWaterfall, and a non-empty one to
        // MBRewardedRtb.
        for ((token, type) in listOf("" to MBRewardedWaterfall::class, "token" to MBRewardedRtb::class)) {
            events.clear()
            // The bid's video is closed before it ends.
            MintegralAdapter.sdk.rewards["u1"] = RewardInfo("coins", "10", token.isEmpty())
            val rewarded = rewarded()
            // Before load there is nothing to show, so show gives false instead of throwing.
            assertFalse(rewarded.show(activity))
            rewarded.load(context, extras("unitId" to "u1", "bidToken" to token))
            assertEquals(type, handler.get(rewarded)!!::class)
            // The SDK classes under stubs fire show, complete and close inside show, so every
            // event is recorded by the time it returns.
            assertTrue(rewarded.show(activity))
            rewarded.destroy()
            // isCompleted comes straight from RewardInfo, so the waterfall round expects
            // "completed 10 coins true" and the bid round expects false.
            assertEquals(
                listOf("loaded", "shown", "impression", "completed 10 coins ${token.isEmpty()}", "dismissed"), events
            )
        }
    }

    @Test
    fun reportsMissingAndBlankUnits() = runBlocking {
        // A missing unitId is a configuration error. load throws AdException with INVALID_PARAMS
        // instead of calling the listener.
        val error = runCatching { rewarded().load(context, extras()) }.exceptionOrNull()
        assertEquals(AdError.INVALID_PARAMS, (error as AdException).error)

        val rewarded = rewarded()
        // A blank unitId passes the key check, but the SDK finds no fill. This is reported through
        // the listener as NO_FILL, and nothing is thrown.
        rewarded.load(context, extras("unitId" to " "))
        assertEquals(listOf("error NO_FILL"), events)
        // A failed load leaves nothing to show.
        assertFalse(rewarded.show(activity))
    }

    @Test
    fun passesConsentAndChildDirectedToTheSdk() = runBlocking {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // Sets the CHILD_DIRECTED meta-data that AdSettings.isChildDirected reads.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .applicationInfo!!.metaData = Bundle().apply {
                putBoolean("com.zenvovel.ads.CHILD_DIRECTED", true)
            }
        // null turns GDPR off, "1011" consents to purposes 1, 3 and 4, and "1101" lacks purpose 3.
        // commit writes synchronously, so the next load reads the new values.
        val statuses = listOf(null, "1011", "1101").map { consents ->
            preferences.edit().putInt("IABTCF_gdprApplies", if (consents == null) 0 else 1)
                .putString("IABTCF_PurposeConsents", consents).commit()
            rewarded().load(context, extras("unitId" to "u1"))
            // The status that the most recent load handed to the SDK.
            MintegralAdapter.sdk.consentStatus
        }

        // 1 where personalized ads are allowed and 0 where they are not, following ConsentManager.
        assertEquals(listOf(1, 1, 0), statuses)
        assertEquals(true, MintegralAdapter.sdk.coppaStatus)
    }
}
