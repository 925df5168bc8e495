/*
 * A predicate over app-open module classes that binds one response and asks AppOpenModules.accepts
 * about each class it is given.
 */
package com.zenvovel.ads

import com.zenvovel.ads.appopen.modules.BaseAppOpenModule
import kotlin.reflect.KClass

internal class AppOpenModuleFilter(
    private val adResponse: AdResponse
) : (KClass<out BaseAppOpenModule>) -> Boolean {

    override fun invoke(kClass: KClass<out BaseAppOpenModule>) =
        AppOpenModules.accepts(kClass, adResponse)
}
