/*
 * Parses the app's comma-separated adapter list from the manifest meta-data into trimmed class
 * names.
 */
package com.zenvovel.ads

import android.content.Context

/**
 * The adapter class names that the app lists, comma separated, in its manifest's meta-data
 * `com.zenvovel.ads.ADAPTERS`; null when it lists none.
 */
internal class AdapterRegistry(val classNames: List<String>?) {

    companion object {
        private const val ADAPTERS = "com.zenvovel.ads.ADAPTERS"

        /**
         * For example, "a.B, c.D" becomes ["a.B", "c.D"]. An empty string gives one empty name,
         * not an empty list.
         */
        fun from(context: Context) = AdapterRegistry(
            AdSettings.metaData(context)?.getString(ADAPTERS)?.split(',')?.map { it.trim() }
        )
    }
}
