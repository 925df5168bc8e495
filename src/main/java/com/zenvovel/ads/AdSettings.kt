/*
 * Reads the application's manifest meta-data bundle through the PackageManager and looks up one
 * boolean flag in it.
 */
package com.zenvovel.ads

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

/**
 * Settings that the app gives in its manifest's application meta-data.
 */
internal object AdSettings {

    private const val CHILD_DIRECTED = "com.zenvovel.ads.CHILD_DIRECTED"

    fun metaData(context: Context): Bundle? = context.packageManager
        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData

    /**
     * False when the app has no meta-data bundle or does not set the flag, because getBoolean
     * defaults to false.
     */
    fun isChildDirected(context: Context) =
        metaData(context)?.getBoolean(CHILD_DIRECTED) ?: false
}
