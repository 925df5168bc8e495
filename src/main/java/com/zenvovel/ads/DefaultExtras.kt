/*
 * Builds an empty Extras, in which every getString lookup gives null.
 */
package com.zenvovel.ads

import com.zenvovel.ads.models.Extras

/**
 * The extras used when a network config brings none.
 */
internal object DefaultExtras {

    fun create() = Extras(emptyMap())
}
