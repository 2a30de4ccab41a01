package app.messenger

import android.os.Bundle
import android.os.Message
import app.obtatra.model.TokenResult

/**
 * A token request (what 1000) from another app; the answer goes to the request's replyTo in the
 * form the asking side (app.obtatra.MessageHandler) reads: 1001 with the token, 5001 with an error
 * code.
 */
class MessageRequest(
    private val msg: Message,
    private val service: BaseMessengerService
) {
    /** The incoming request Message; its replyTo gets the answer. */
    val component: Message get() = msg

    /** The service that received the request. */
    val module: BaseMessengerService get() = service

    fun onResult(token: TokenResult) {
        val bundle = Bundle()
        bundle.putString("com.meldetor.ipc.auth.token", token.token)
        bundle.putLong("com.meldetor.ipc.auth.token_expire_timestamp", token.expireTimestamp)
        bundle.putString("com.meldetor.ipc.auth.package", token.appPackage ?: service.packageName)
        bundle.putString("com.meldetor.ipc.auth.username", token.username)
        bundle.putString("com.meldetor.ipc.auth.firstname", token.firstName)
        bundle.putString("com.meldetor.ipc.auth.thumbnail", token.photoUrl)
        reply(1001, bundle)
    }

    fun onError(errorCode: Int) {
        val bundle = Bundle()
        bundle.putInt("com.meldetor.ipc.auth.error_code", errorCode)
        reply(5001, bundle)
    }

    private fun reply(what: Int, bundle: Bundle) {
        val answer = Message.obtain(null, what)
        answer.data = bundle
        msg.replyTo?.send(answer)
    }
}
