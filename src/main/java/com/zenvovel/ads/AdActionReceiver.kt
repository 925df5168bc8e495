/*
 * Forwards ad event broadcasts to a callback by overriding BaseReceiver's hooks: getIntentFilter
 * names the five actions, and onAction passes the action string and extras through unchanged.
 */
package com.zenvovel.ads

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle

internal class AdActionReceiver(
    identifier: Long,
    private val listener: (action: String, args: Bundle?) -> Unit
) : BaseReceiver(identifier) {

    companion object {
        private const val ACTION_CLICK = "click"
        private const val ACTION_COMPLETE = "complete"
        private const val ACTION_DISMISS = "dismiss"
        private const val ACTION_ERROR = "error"
        private const val ACTION_RENDER = "render"
    }

    /**
     * The filter is built once per receiver, and every getIntentFilter call returns that same
     * instance.
     */
    private val filter = IntentFilter().apply {
        addAction(ACTION_CLICK)
        addAction(ACTION_COMPLETE)
        addAction(ACTION_DISMISS)
        addAction(ACTION_ERROR)
        addAction(ACTION_RENDER)
    }

    override fun getIntentFilter() = filter

    override fun onAction(context: Context, action: String, extras: Bundle?) {
        listener(action, extras)
    }

}
