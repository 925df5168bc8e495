/*
 * Runs both Mintegral interstitial wrappers, waterfall and bid, through the same lifecycle on the
 * SDK classes under stubs. It checks their readiness, their show results and the listener's
 * events.
 */
package com.zenvovel.ads.mediation.mintegral.interstitial

import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener
import com.mbridge.msdk.out.MBridgeIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MBInterstitialTest {

    private val context = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<String>()

    private val listener = object : NewInterstitialListener {
        override fun onResourceLoadSuccess(ids: MBridgeIds?) { events += "loaded" }
        override fun onResourceLoadFail(ids: MBridgeIds?, msg: String?) { events += "failed" }
        override fun onAdShow(ids: MBridgeIds?) { events += "shown" }
        override fun onShowFail(ids: MBridgeIds?, msg: String?) { events += "show failed" }
        override fun onAdClose(ids: MBridgeIds?) { events += "closed" }
    }

    @Test
    fun waterfallAndBidHandlersLoadAndShow() {
        for (interstitial in listOf(
            MBInterstitialWaterfall(context, "p1", "u1"),
            MBInterstitialRtb(context, "p1", "u1", "token")
        )) {
            events.clear()
            assertFalse(interstitial.isReady())
            // The expected events hold no "show failed", so a show before load or after destroy
            // must not reach the listener.
            assertFalse(interstitial.show())
            interstitial.load(listener)
            assertTrue(interstitial.isReady())
            assertTrue(interstitial.show())
            interstitial.destroy()
            // After destroy, show must give false.
            assertFalse(interstitial.show())
            // The SDK classes under stubs report close right after show, so "closed" follows
            // "shown" with nothing in between.
            assertEquals(listOf("loaded", "shown", "closed"), events)
        }
    }
}
