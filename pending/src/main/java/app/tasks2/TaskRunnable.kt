/*
 * Runs one of three deferred actions picked by kind. Kind 0 forwards an AudioSink value to an
 * event handler, and kind 1 passes a Runnable to a static AFj1uSDK call. Any other kind logs a
 * login heartbeat event carrying a Bundle.
 */
package app.tasks2

import android.os.Bundle
import androidx.media3.exoplayer.audio.AudioSink
import app.crashshield.CrashGuard
import app.social.SocialHeartbeat
import com.appsflyer.internal.AFj1uSDK

class TaskRunnable(
   val kind: Int,
   val target: Any?,
   val argument: Any?,
) : Runnable {
   override fun run() {
      when(kind) {
         0 -> {
            val sink = target as androidx.media3.exoplayer.audio.a_2
            val log = argument as AudioSink.a_2
            sink.b.outer.eventHandler.onAudioSinkEvent(log)
         }
         1 -> {
            AFj1uSDK.b(target as AFj1uSDK, argument as Runnable)
         }
         else -> {
            val heart = target as SocialHeartbeat
            val data = argument as Bundle
            // Logging is skipped while CrashGuard marks SocialHeartbeat as crashing. Any Throwable
            // from logging goes to CrashGuard instead of escaping run().
            if (!CrashGuard.isCrashing(SocialHeartbeat::class.java)) {
               try {
                  heart.logger.logEvent(data, "fb_mobile_login_heartbeat")
               } catch (e: Throwable) {
                  CrashGuard.handleThrowable(SocialHeartbeat::class.java, e)
               }
            }
         }
      }
   }
}
