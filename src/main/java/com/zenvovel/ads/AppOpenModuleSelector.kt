/*
 * Maps an app-open module class to an instance. It binds the context, response and listener once,
 * so each call passes them with the class to AppOpenModules.create.
 */
package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.appopen.modules.BaseAppOpenModule
import kotlin.reflect.KClass

internal class AppOpenModuleSelector(
    private val context: Context,
    private val adResponse: AdResponse,
    private val listener: BaseAppOpenModule.Listener
) : (KClass<out BaseAppOpenModule>) -> BaseAppOpenModule {

    override fun invoke(kClass: KClass<out BaseAppOpenModule>) =
        AppOpenModules.create(kClass, context, adResponse, listener)
}
