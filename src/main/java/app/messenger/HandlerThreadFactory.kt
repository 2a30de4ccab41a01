package app.messenger

import android.os.HandlerThread

/**
 * Starts the thread on which a messenger service handles the requests of other apps.
 */
class HandlerThreadFactory : () -> HandlerThread {
    override fun invoke(): HandlerThread = HandlerThread("MessengerService").apply { start() }
}
