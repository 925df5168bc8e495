/*
 * Adapts the Mintegral SDK to MediationAdapter. It requires the appId and appKey extras, starts
 * the SDK once, and turns the SDK's init callback into a suspend call.
 */
package com.zenvovel.ads.mediation.mintegral

import android.content.Context
import com.mbridge.msdk.out.MBridgeSDK
import com.zenvovel.ads.AdError
import com.zenvovel.ads.AdException
import com.zenvovel.ads.mediation.MediationAdapter
import com.zenvovel.ads.models.Extras
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

object MintegralAdapter : MediationAdapter {

    override val version = "1.0.0"

    override val networkVersion get() = MBridgeSDK.VERSION

    val sdk = MBridgeSDK

    /**
     * Set only after a successful init, so a failed or cancelled init is tried again on the next
     * call.
     */
    private var initialized = false

    /**
     * Initializes the SDK with the appId and appKey extras once, and waits for its answer.
     */
    override suspend fun initialize(context: Context, extras: Extras) {
        if (initialized) return
        // Missing keys throw AdException with INVALID_PARAMS before the SDK is touched.
        val appId = extras.getString("appId") ?: throw AdException(AdError.INVALID_PARAMS)
        val appKey = extras.getString("appKey") ?: throw AdException(AdError.INVALID_PARAMS)

        // A non-null error in the callback fails the call with an IllegalStateException built from
        // that error. The exception propagates past the initialized assignment.
        suspendCancellableCoroutine { continuation ->
            sdk.init(context, appId, appKey) { error ->
                if (error == null) continuation.resume(Unit)
                else continuation.resumeWithException(IllegalStateException(error))
            }
        }
        initialized = true
    }
}
