/*
 * Base for a broadcast receiver that filters broadcasts by a long identifier extra and hands the
 * action and extras to the subclass's onAction. Subclasses give the IntentFilter to register with.
 */
package com.zenvovel.ads

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

/**
 * Receives the broadcasts meant for one identifier, which a broadcast carries in its IDENTIFIER
 * extra; the rest are dropped.
 */
internal abstract class BaseReceiver(private val identifier: Long) : BroadcastReceiver() {

    companion object {
        const val IDENTIFIER = "com.zenvovel.ads.IDENTIFIER"
    }

    abstract fun getIntentFilter(): IntentFilter

    abstract fun onAction(context: Context, action: String, extras: Bundle?)

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action ?: return
        // The hasExtra check is needed because getLongExtra returns the default 0 when the extra
        // is absent. Without it, a receiver built with identifier 0 would take broadcasts that
        // carry no identifier.
        if (!intent.hasExtra(IDENTIFIER) || intent.getLongExtra(IDENTIFIER, 0) != identifier) return
        onAction(context, action, intent.extras)
    }
}
