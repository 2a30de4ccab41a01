/*
 * Runs one of two deferred actions chosen by kind. Kind 0 forwards a playback event and its
 * PlaybackInfo to an event handler. Any other kind makes two calls on a
 * NativeAppLoginMethodHandler and reports any Facebook failure back to that same handler.
 */
package app.tasks2

import android.os.Bundle
import app.dispatch2.PlaybackInfo
import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler

class LoginRunnable(
   val handler: Any?,
   val request: Any?,
   val extras: Any?,
   val kind: Int,
) : Runnable {

   override fun run() {

      when(kind) {
         0 -> {
            // Fields are cast to the types the chosen branch expects, so a kind that does not
            // match the arguments throws ClassCastException.
            val sink = handler as androidx.media3.exoplayer.audio.a_2
            val data = request as androidx.media3.common.a_2
            val extras = extras as PlaybackInfo
            sink.b.outer.eventHandler.onPlaybackEvent(data, extras)
         }
         else -> {
            val handler = handler as NativeAppLoginMethodHandler
            val request = request as LoginClient.Request
            val extras = extras as Bundle
            try {
               // If this call throws, the next call is skipped.
               handler.l(request, extras)
               handler.x(request, extras)
            } catch (e: FacebookServiceException) {
               // The service-exception catch must come before the general one, since
               // FacebookServiceException is a subclass of FacebookException; a plain
               // FacebookException passes only its message and nulls.
               val error = e.b
               handler.v(request, error.d, error.a(), error.b.toString())
            } catch (e: FacebookException) {
               handler.v(request, null, e.message, null)
            }
         }
      }
   }
}
