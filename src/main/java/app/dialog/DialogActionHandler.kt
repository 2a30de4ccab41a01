/*
 * Dispatches a one-argument callback by an integer code, casting the held target and p1 to the
 * types each code expects. The actions are dismissing a dialog, showing an error, forwarding to
 * another function, finishing activities, recording a prepared audio track, checking for a remote
 * cast session, or stopping the audio service. Every code above 6 reaches the service-stopping
 * branch.
 */
package app.dialog

import audio.AudioPlayerController
import audio.AudioService
import castui.CastSessionChecker
import remote.RemoteSession
import com.google.android.gms.common.internal.Preconditions
import com.meldetor.player.audio.model.AudioTrack
import nowplaying.NowPlayingFragment
import utils.showError
import zumba.com.syncplay.view.login.forgotpassword.ForgotPasswordActivity
import zumba.com.syncplay.view.main.MainActivity
import zumba.com.syncplay.view.trim.TrimActivity

/** Runs one of several small callbacks on [target], chosen by [action]. */
class DialogActionHandler(@JvmField val target: Any?, @JvmField val action: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // Code 6 returns a Boolean and code 2 returns the wrapped function's result; the rest
        // return Unit or the called method's own result.
        return when (action) {
            0 -> (target as BaseDialog).dismiss()
            1 -> {
                showError(target as TrimActivity, p1 as Throwable?)
                Unit
            }
            // The event goes to the handler.
            2 -> (target as (Any?) -> Any?).invoke(p1)
            3 -> (target as ForgotPasswordActivity).finish()
            4 -> (target as MainActivity).finishAffinity()
            5 -> {
                val player = target as AudioPlayerController
                val track = p1 as AudioTrack
                // The track is stored in trackState before the log line, so the logged track is
                // already the current one.
                player.trackState.setCurrentTrack(track)
                player.log("Current track prepared: $track")
                Unit
            }
            6 -> {
                // A missing cast manager gives false, without the main-thread check.
                val castManager = (target as CastSessionChecker).castHolder.castManager
                val sessionController = if (castManager != null) {
                    Preconditions.checkMainThread()
                    castManager.sessionManager
                } else {
                    null
                }
                // True only when a session manager exists and its current session is a
                // RemoteSession; a null session gives false.
                sessionController?.currentSession is RemoteSession
            }
            else -> {
                ((target as NowPlayingFragment).component().playerProvider.get() as AudioService).stop()
                Unit
            }
        }
    }
}
