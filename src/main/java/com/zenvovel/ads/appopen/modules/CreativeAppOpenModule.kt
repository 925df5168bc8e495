package com.zenvovel.ads.appopen.modules

import android.content.Context
import com.zenvovel.ads.AdResponse

/**
 * The app-open module for a response with a creative.
 */
class CreativeAppOpenModule(context: Context, adResponse: AdResponse, listener: Listener) :
    BaseAppOpenModule(context, adResponse, listener)
