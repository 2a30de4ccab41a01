package app.messenger

import android.os.Message

/**
 * Answer to a verified caller: an allowed caller's message goes on to the service's handleMessage;
 * a refused one gets 5000 (authorization failed) on its replyTo.
 */
class MessageReplyCallback(
    private val service: BaseMessengerService,
    private val msg: Message
) {
    fun onResult(allowed: Boolean) {
        if (allowed) {
            service.handleMessage(msg)
        } else {
            msg.replyTo?.send(Message.obtain(null, 5000))
        }
    }

    fun onError(error: Throwable) {
        onResult(false)
    }
}
