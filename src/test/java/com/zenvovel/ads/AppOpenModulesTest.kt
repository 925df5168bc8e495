/*
 * Checks that AppOpenModuleFilter accepts a module class only for a response that suits it, and
 * that AppOpenModuleSelector builds an instance of the class it is asked for.
 */
package com.zenvovel.ads

import com.zenvovel.ads.appopen.modules.BaseAppOpenModule
import com.zenvovel.ads.appopen.modules.CreativeAppOpenModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppOpenModulesTest {

    private val context = RuntimeEnvironment.getApplication()
    private val withCreative = AdResponse("https://ads.example/creative.png")

    @Test
    fun filterTakesTheModuleForTheResponse() {
        // A creative URL makes CreativeAppOpenModule acceptable. A null URL does not, and neither
        // does the base class with any response.
        assertTrue(AppOpenModuleFilter(withCreative)(CreativeAppOpenModule::class))
        assertFalse(AppOpenModuleFilter(AdResponse(null))(CreativeAppOpenModule::class))
        assertFalse(AppOpenModuleFilter(withCreative)(BaseAppOpenModule::class))
    }

    @Test
    fun selectorBuildsTheModule() {
        // Listener has no members, so an empty object is enough.
        val listener = object : BaseAppOpenModule.Listener {}

        val module = AppOpenModuleSelector(context, withCreative, listener)(CreativeAppOpenModule::class)

        assertEquals(CreativeAppOpenModule::class, module::class)
    }
}
