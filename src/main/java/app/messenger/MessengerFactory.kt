package app.messenger

import android.os.Handler
import android.os.Messenger
import app.obtatra.MessageHandler

/**
 * The service's messenger: each incoming message runs on the service's handler thread, where
 * MessageHandler checks the caller's signing certificate before the service sees the request.
 */
class MessengerFactory(private val service: BaseMessengerService) : () -> Messenger {
    override fun invoke(): Messenger =
        Messenger(Handler(service.handlerThread.value.looper, MessageHandler(service, 1)))
}
