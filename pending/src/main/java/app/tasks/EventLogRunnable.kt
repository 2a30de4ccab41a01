/*
 * A Runnable choosing by type. Type 0 passes a PlayerWrapper's state to session.k.f, and any other
 * type logs a named event with its parameter Bundle through InternalEventLogger.
 */
package app.tasks

import android.os.Bundle
import appevents.EventBridge
import logging.InternalEventLogger
import sdk.SdkConfig
import shield.ShieldHandler

class EventLogRunnable(
    @JvmField val type: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val session = first as androidx.media3.session.t_2
                val player = second as PlayerWrapper
                session.k.f(player.getState())
            }
            else -> {
                val eventName = first as String
                val parameters = second as Bundle
                // Nothing is logged while ShieldHandler marks EventBridge as crashing. Any
                // Throwable raised while logging goes to ShieldHandler instead of reaching the
                // thread.
                if (!ShieldHandler.isObjectCrashing(EventBridge::class.java)) {
                    try {
                        val context = SdkConfig.getApplicationContext()
                        InternalEventLogger(context, null).logEvent(eventName, parameters)
                    } catch (e: Throwable) {
                        ShieldHandler.handleThrowable(EventBridge::class.java, e)
                    }
                }
            }
        }
    }
}
