package com.zenvovel.ads.mediation.models

import com.zenvovel.ads.models.Extras

/**
 * Names an adapter class and the extras that initialize it.
 */
class NetworkConfig(
    val name: String,
    val extras: Extras? = null
)
