/*
 * Keeps a registry of mediation adapters, which are loaded by class name through their static
 * INSTANCE field, and skips networks it has already initialized. loadAdapters fills the registry
 * from the names AdapterRegistry lists. initialize loads the adapter if needed and runs its setup
 * under a ten-second timeout. It records the network name only on success, so a failed network is
 * tried again on a later call. initializeAll starts one such call per network on the main
 * dispatcher and returns their handles.
 */
package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.logging.Logger
import com.zenvovel.ads.mediation.MediationAdapter
import com.zenvovel.ads.mediation.models.NetworkConfig
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withTimeout

/**
 * A manager for mediation adapters.
 */
internal object MediationManager {

    private const val INIT_TIMEOUT = 10_000L

    private val adapters = mutableMapOf<String, MediationAdapter>()

    val mediationAdapters: Map<String, MediationAdapter>
        get() = adapters

    private val initializedNetworks = mutableSetOf<String>()

    suspend fun initialize(
        context: Context,
        network: NetworkConfig
    ): Boolean {
        if (initializedNetworks.contains(network.name)) return true

        val adapter = loadAdapter(network.name)
            ?: return false

        // The log tag is the last dotted segment of the name, so a.b.FooAdapter gives FooAdapter.
        val logger = Logger(network.name.substringAfterLast('.'))

        logger.i(
            "Initializing adapter " +
            "(version = ${adapter.version}, networkVersion = ${adapter.networkVersion})"
        )

        val result = runCatching {
            val extras = network.extras ?: DefaultExtras.create()

            // When the timeout expires, withTimeout throws, and runCatching records that as a
            // failure, so a slow adapter makes this return false.
            withTimeout(INIT_TIMEOUT) {
                adapter.initialize(context, extras)
            }
        }

        result.onFailure { t ->
            logger.e("Adapter failed to initialize", t)
        }

        if (result.isFailure) return false

        logger.i("Adapter initialized")

        initializedNetworks.add(network.name)
        return true
    }

    suspend fun initializeAll(
        context: Context,
        networks: List<NetworkConfig>
    ): List<Deferred<Boolean>> = ParallelRunner.run(networks, Dispatchers.Main) {
        initialize(context, it)
    }

    fun loadAdapters(context: Context) {
        val refs = AdapterRegistry.from(context)
        refs.classNames?.forEach { loadAdapter(it) }
    }

    private fun loadAdapter(className: String): MediationAdapter? {
        // An adapter already in the map is returned without any reflection.
        if (adapters.containsKey(className))
            return adapters[className]

        val adapter = runCatching {
            Class.forName(className)
                .getField("INSTANCE")[null] as MediationAdapter
        }.getOrNull() ?: run {
            ZenvovelLog.e("Adapter not found: $className")
            return null
        }

        adapters[className] = adapter

        return adapter
    }

}
