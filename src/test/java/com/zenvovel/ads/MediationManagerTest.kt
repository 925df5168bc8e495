/*
 * Checks MediationManager's initialization bookkeeping with MintegralAdapter and a class name that
 * does not exist. It also checks that loadAdapters keeps only the adapters from the manifest list
 * whose classes can be loaded.
 */
package com.zenvovel.ads

import android.os.Bundle
import android.os.Looper
import com.zenvovel.ads.mediation.mintegral.MintegralAdapter
import com.zenvovel.ads.mediation.models.NetworkConfig
import com.zenvovel.ads.models.Extras
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediationManagerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val mintegral = MintegralAdapter::class.java.name

    @Test
    fun initializesEachNetworkOnceAndRetriesFailures() {
        val keys = Extras(mapOf("appId" to "123", "appKey" to "key"))
        val results = mutableListOf<Boolean>()
        // Runs on the main looper, so these suspend calls complete when the looper is idled below.
        MainScope().launch {
            results += MediationManager.initialize(context, NetworkConfig("com.example.Missing"))
            // No extras are given here, so Mintegral's appId and appKey are missing and the
            // expected result is false.
            results += MediationManager.initialize(context, NetworkConfig(mintegral))
            MediationManager.initializeAll(
                context, listOf(NetworkConfig(mintegral, keys), NetworkConfig("com.example.Missing"))
            ).forEach { results += it.await() }
            // Already initialized: true without the keys, which a new init would need.
            results += MediationManager.initialize(context, NetworkConfig(mintegral))
        }
        // Runs the launched coroutine to its end, so that results is filled before the assertion.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(false, false, true, false, true), results)
    }

    @Test
    fun loadsTheAdaptersThatTheAppNames() {
        // Replaces the app's meta-data as Robolectric reports it, so AdSettings.metaData reads
        // this bundle.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .applicationInfo!!.metaData = Bundle().apply {
                // The space after the comma is removed by the trim in AdapterRegistry.from.
                putString("com.zenvovel.ads.ADAPTERS", "$mintegral, com.example.Missing")
            }

        MediationManager.loadAdapters(context)

        assertSame(MintegralAdapter, MediationManager.mediationAdapters[mintegral])
        // A size of 1 shows the missing class is skipped, without failing the whole load.
        assertEquals(1, MediationManager.mediationAdapters.size)
    }
}
