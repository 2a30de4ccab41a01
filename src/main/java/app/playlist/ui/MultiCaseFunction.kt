/*
 * Packs several unrelated callbacks into one function object, picked by the selector. Each case
 * casts target and p1 to the types it expects, so a mismatched pair throws a ClassCastException.
 * Cases 1 and 5 return a computed value; every other case returns Unit.
 */
package app.playlist.ui

import app.audio.player.AudioPlayer
import app.ui2.VideoControlsPresenter
import qualarel.com.zumbacommons.extensions.holdEachEventUntil
import auth.login.ui.LoginFragment
import java.util.Locale
import androidx.work.ListenableWorker
import jobs.PlayerStateHolder
import resources.ResourceProvider
import app.login.LoginResult
import signin.SignInProvider
import zumba.com.syncplay.api.model.SimplePlaylist
import zumba.com.syncplay.firebase.model.UrgentMessage
import zumba.com.syncplay.view.addtoplaylist.AddToPlaylistViewModel
import zumba.com.syncplay.view.video.VideoPlayerActivity

class MultiCaseFunction(val target: Any, val selector: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override final fun invoke(p1: Any?): Any? {
        return when (selector) {
            // Case 0 reports the selected playlist's id to analytics; p1 must be a non-null
            // SimplePlaylist.
            0 -> {
                (target as AddToPlaylistViewModel).analytics.onPlaylistSelected((p1 as SimplePlaylist).id)
                Unit
            }
            // Case 1 returns the text of an UrgentMessage, or null. A null message also yields
            // null through the safe calls.
            1 -> {
                val provider = target as ResourceProvider
                val message = p1 as UrgentMessage?
                // Picks the message text for the device language, falling back to English
                val languages = provider.resources.getStringArray(2130903043)
                // Matching ignores case. If the device language is "pt" and the array holds "pt",
                // the Portuguese text is chosen; if no entry matches, "en" is used.
                val language = languages.firstOrNull {
                    it.equals(Locale.getDefault().language.lowercase(), ignoreCase = true)
                } ?: "en"
                // A language that appears in the array but is not listed here returns null, not
                // the English text.
                when (language) {
                    "en" -> message?.en
                    "es" -> message?.es
                    "pt" -> message?.pt
                    "fr" -> message?.fr
                    "de" -> message?.de
                    "it" -> message?.it
                    "ko" -> message?.ko
                    else -> null
                }
            }
            2 -> {
                (target as VideoPlayerActivity).updateTabSelection((p1 as Int?)!!)
                Unit
            }
            3 -> {
                val presenter = target as VideoControlsPresenter
                val imageUrl = p1 as String?
                presenter.loadImage(imageUrl, presenter.controllerOverlay.chromecastImageOverlay)
                // The same URL, which may be null, is loaded into both overlay images.
                presenter.loadImage(imageUrl, presenter.overlayBinding.exoShutterIv)
                Unit
            }
            4 -> {
                (target as PlayerStateHolder<ListenableWorker.Result>).set(ListenableWorker.Result.success())
                Unit
            }
            // Case 5 returns the observable produced by holdEachEventUntil, with p1 as the other
            // observable.
            5 -> (target as rx.Observable<Any?>).holdEachEventUntil((p1 as rx.Observable<Any?>))
            6 -> {
                (target as LoginFragment).viewModel.handleState((p1 as LoginResult), SignInProvider.Apple)
                Unit
            }
            else -> {
                (target as AudioPlayer).playbackEvents.onNext(Any())
                Unit
            }
        }
    }
}
