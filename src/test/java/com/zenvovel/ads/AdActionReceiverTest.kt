/*
 * Checks that AdActionReceiver forwards, with their extras, the action broadcasts that carry its
 * identifier, and drops a broadcast that carries another identifier.
 */
package com.zenvovel.ads

import android.content.Context
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdActionReceiverTest {

    private val context = RuntimeEnvironment.getApplication()
    private val received = mutableListOf<String>()

    /**
     * The reason extra repeats the action, so each forwarded entry reads "action action".
     */
    private fun send(action: String, identifier: Long) = context.sendBroadcast(
        Intent(action).putExtra(BaseReceiver.IDENTIFIER, identifier).putExtra("reason", action)
    )

    @Test
    fun forwardsTheActionsMeantForItsIdentifier() {
        val receiver = AdActionReceiver(7) { action, args ->
            received += "$action ${args?.getString("reason")}"
        }
        context.registerReceiver(receiver, receiver.getIntentFilter(), Context.RECEIVER_NOT_EXPORTED)

        val actions = listOf("click", "complete", "dismiss", "error", "render")
        actions.forEach { send(it, 7) }
        send("click", 8)
        // Robolectric delivers broadcasts on the main looper. Idling it runs the queued onReceive
        // calls before the assertion.
        shadowOf(Looper.getMainLooper()).idle()

        // The click sent with identifier 8 must be absent from this list.
        assertEquals(actions.map { "$it $it" }, received)
    }
}
