/*
 * Runs the host app's flow end to end under Robolectric on the Mintegral SDK classes under stubs,
 * and prints each step instead of asserting anything.
 */
package com.zenvovel.ads.example

import android.app.Activity
import com.mbridge.msdk.out.RewardInfo
import com.zenvovel.ads.AdError
import com.zenvovel.ads.MediationManager
import com.zenvovel.ads.mediation.RewardedAdapter
import com.zenvovel.ads.mediation.mintegral.MintegralAdapter
import com.zenvovel.ads.mediation.mintegral.MintegralRewarded
import com.zenvovel.ads.mediation.models.NetworkConfig
import com.zenvovel.ads.models.Extras
import com.zenvovel.ads.rewarded.models.Reward
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The host app's part: start mediation for Mintegral, then load and show a rewarded ad.
 */
@RunWith(RobolectricTestRunner::class)
class RewardedExample {

    @Test
    fun run() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val keys = Extras(mapOf("appId" to "example-app", "appKey" to "example-key"))
        val network = NetworkConfig(MintegralAdapter::class.java.name, keys)
        // MediationManager.initialize gives a Boolean, which is printed here rather than checked.
        println("initialized: ${MediationManager.initialize(context, network)}")

        // The reward that the Mintegral stand-in gives for the unit.
        MintegralAdapter.sdk.rewards["unit"] = RewardInfo("coins", "10", true)
        // A fresh adapter whose listener is set before load, so the load events reach it too.
        val rewarded = MintegralRewarded()
        rewarded.listener = object : RewardedAdapter.Listener {
            override fun onAdLoaded() = println("loaded")
            override fun onAdError(error: AdError) = println("error: $error")
            override fun onAdShown() = println("shown")
            override fun onAdImpression() = println("impression")
            override fun onAdClicked() = println("clicked")
            override fun onAdCompleted(reward: Reward) = println("completed: ${reward.amount} ${reward.name}")
            override fun onAdDismissed() = println("dismissed")
        }
        // unitId must match the key of the reward set above. Otherwise the video closes with no
        // reward info.
        rewarded.load(context, Extras(mapOf("placementId" to "placement", "unitId" to "unit")))
        // The listener's shown, impression, completed and dismissed lines print during show,
        // before its true result.
        println("show: ${rewarded.show(Robolectric.buildActivity(Activity::class.java).get())}")
        rewarded.destroy()
    }
}
