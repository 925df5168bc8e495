/*
 * The contract each network adapter fulfils: it reports its own version and its SDK's version, and
 * initializes the SDK with the configured extras.
 */
package com.zenvovel.ads.mediation

import android.content.Context
import com.zenvovel.ads.models.Extras

/**
 * An ad network's adapter; MediationManager loads it from the static INSTANCE field of its class.
 */
interface MediationAdapter {

    val version: String

    val networkVersion: String

    suspend fun initialize(context: Context, extras: Extras)
}
