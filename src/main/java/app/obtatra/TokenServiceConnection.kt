/*
 * Client side of one token request. Once bound, it sends a 1000 message whose replyTo points at a
 * main-looper handler, and MessageHandler with module 0 processes the answer. If sending fails,
 * the connection logs the error, unbinds and advances the finder to the next app.
 */
package app.obtatra

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import com.meldetor.auth.login.ui.AuthTokenException
import login.AuthStateManager

abstract class TokenServiceConnection(
    val context: Context,
    val callback: AppTokenRequest
) : ServiceConnection {

    private val handler = Handler(Looper.getMainLooper(), MessageHandler(this, 0))

    fun unbindSafely() {
        try {
            // Pending replies are dropped first, so a late message can't reach this connection
            // after it unbinds. Unbinding a connection that is not bound throws, and that
            // exception is swallowed.
            handler.removeCallbacksAndMessages(null)
            context.unbindService(this)
        } catch (ignore: Exception) {
        }
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // With a null binder nothing is sent, and the connection stays bound with no reply coming.
        if (service == null) {
            return
        }
        val bundle = Bundle()

        // The request is code 1000 with an empty bundle, and the other app answers with 1001 or an
        // error code.
        val msg = Message.obtain(null, 1000)
        msg.data = bundle
        msg.replyTo = Messenger(handler)

        try {
            Messenger(service).send(msg)
        } catch (e: Exception) {
            // The finder is reached through the request's component, and the cast throws if that
            // component is anything else.
            val finder = callback.component as CrossAppTokenFinder
            val cb = finder.callback
            if (cb != null) {
                val moreApps = finder.appsToQueryIterator.hasNext()
                val auth = cb.first
                auth.logger.error(
                    "CrossAppLogin",
                    "Error when fetching token from other app. Error: $e",
                    AuthTokenException(e)
                )
            }
            unbindSafely()
            finder.queryNextApp()
        }
    }

    /**
     * A disconnect only unbinds and does not advance the finder.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        unbindSafely()
    }
}
