/*
 * Checks VungleAd, which wraps one placement with an optional bid markup. It must load and play
 * through its listener, and keep a bid ad's readiness apart from the plain ad on the same
 * placement. It must also report errors for a blank placement and for a show before load.
 */
package com.zenvovel.ads.mediation.vungle

import com.vungle.warren.error.VungleException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class VungleAdTest {

    private val events = mutableListOf<String>()

    private fun ad(placementId: String, adMarkup: String? = null) = VungleAd(placementId, adMarkup, object : VungleAd.Listener {
        override fun onAdClick() { events += "$placementId click" }
        override fun onAdEnd() { events += "$placementId end" }
        override fun onAdError(exception: VungleException) { events += "$placementId error" }
        override fun onAdLoad() { events += "$placementId load" }
        override fun onAdRewarded() { events += "$placementId rewarded" }
        override fun onAdStart() { events += "$placementId start" }
        override fun onAdViewed() { events += "$placementId viewed" }
    })

    @Test
    fun loadsAndShowsItsOwnPlacement() {
        val ad = ad("p1")

        ad.load()
        // Loading twice reports load twice, because repeat loads are not merged.
        ad.load()
        ad.show()

        assertEquals(
            listOf("p1 load", "p1 load", "p1 start", "p1 viewed", "p1 rewarded", "p1 end"), events
        )
    }

    @Test
    fun keepsABidAdApartFromThePlacementsOtherAd() {
        // Same placement p2, but this ad carries markup, so loading the plain ad next must not
        // make it ready.
        val ad = ad("p2", "bid")
        ad("p2").load()
        assertFalse(ad.isReady)
        ad.load()
        assertTrue(ad.isReady)
    }

    @Test
    fun reportsBlankPlacementsAndShowsBeforeLoad() {
        ad("").load()
        ad("p3").show()

        // The blank placement's entry starts with a space, because the placement id is put before
        // " error".
        assertEquals(listOf(" error", "p3 error"), events)
    }
}
