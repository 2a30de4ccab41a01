/*
 * Dispatches messages: only what 1000 becomes a MessageRequest passed to onRequest, and every
 * other code is ignored.
 */
package app.messenger

import android.os.Message

abstract class MessageDispatchService : BaseMessengerService() {

    final override fun handleMessage(msg: Message) {
        when (msg.what) {
            1000 -> {
                onRequest(MessageRequest(msg, this))
            }
        }
    }

    abstract fun onRequest(request: MessageRequest)

}
