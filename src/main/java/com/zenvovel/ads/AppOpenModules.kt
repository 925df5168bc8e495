/*
 * Pairs each app-open module class with the rule for which responses it takes and with its
 * constructor. Keep both when expressions listing the same classes, because create throws for any
 * class it does not know, so a class that accepts a response must also be buildable.
 */
package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.appopen.modules.BaseAppOpenModule
import com.zenvovel.ads.appopen.modules.CreativeAppOpenModule
import kotlin.reflect.KClass

/**
 * The app-open modules: which response each takes, and how each is built.
 */
internal object AppOpenModules {

    /**
     * Any class not listed here, BaseAppOpenModule included, takes no response.
     */
    fun accepts(kClass: KClass<out BaseAppOpenModule>, adResponse: AdResponse) = when (kClass) {
        CreativeAppOpenModule::class -> !adResponse.creativeUrl.isNullOrEmpty()
        else -> false
    }

    fun create(
        kClass: KClass<out BaseAppOpenModule>,
        context: Context,
        adResponse: AdResponse,
        listener: BaseAppOpenModule.Listener
    ): BaseAppOpenModule = when (kClass) {
        CreativeAppOpenModule::class -> CreativeAppOpenModule(context, adResponse, listener)
        else -> throw IllegalArgumentException("Unknown app-open module: $kClass")
    }
}
