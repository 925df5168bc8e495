/*
 * Base that holds the context, response and listener that every app-open module is built with. Its
 * Listener interface declares no callbacks.
 */
package com.zenvovel.ads.appopen.modules

import android.content.Context
import com.zenvovel.ads.AdResponse

/**
 * An app-open ad module, built by AppOpenModules for a response that it accepts.
 */
abstract class BaseAppOpenModule(
    val context: Context,
    val adResponse: AdResponse,
    val listener: Listener
) {

    interface Listener
}
