/*
 * Base bound service that hands clients the binder of a lazily created Messenger and quits a
 * lazily created HandlerThread on destroy. Subclasses supply handleMessage and handleRequest.
 */
package app.messenger

import android.app.Service
import android.content.Intent
import android.os.HandlerThread
import android.os.IBinder
import android.os.Message
import android.os.Messenger

abstract class BaseMessengerService : Service() {

    val handlerThread: Lazy<HandlerThread> = lazy(HandlerThreadFactory())

    val messenger: Lazy<Messenger> = lazy(MessengerFactory(this))

    abstract fun handleRequest(callerAppInfo: CallerInfo, profile: MessageReplyCallback)

    /**
     * A null intent yields no binder. Otherwise the first bind creates the Messenger.
     */
    final override fun onBind(intent: Intent?): IBinder? {
        return when (intent) {
            null -> null
            else -> messenger.value.getBinder()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading value here creates the thread if nothing used it yet, then quits it.
        handlerThread.value.quit()
    }

    abstract fun handleMessage(msg: Message)

}
