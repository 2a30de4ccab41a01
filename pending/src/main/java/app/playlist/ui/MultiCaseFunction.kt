package app.playlist.ui

import app.audio.player.AudioPlayer
import app.ui2.VideoControlsPresenter
import qualarel.com.zumbacommons.extensions.holdEmissionUntil
import auth.login.ui.LoginFragment
import java.util.Locale
import android.content.Context as ResourceProvider
import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.SettableFuture as PlayerStateHolder
import app.login.LoginResult
import app.login.provider.SignInProvider
import player.analytics.Analytics
import zumba.com.syncplay.api.model.SimplePlaylist
import zumba.com.syncplay.firebase.model.UrgentMessage
import zumba.com.syncplay.view.addtoplaylist.AddToPlaylistViewModel
import zumba.com.syncplay.view.video.VideoPlayerActivity

/**
 * Selector chooses the behaviour, and target and p1 must fit that case's casts. Any selector
 * outside 0 to 6, negatives included, falls to the AudioPlayer case.
 */
class MultiCaseFunction(val target: Any, val selector: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override final fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> {
                (target as AddToPlaylistViewModel).analytics.logEvent(Analytics.AnalyticsScreen.PLAYLIST, "add_to_playlist_selected_${(p1 as SimplePlaylist).id}")
                Unit
            }
            1 -> {
                val provider = target as ResourceProvider
                val message = p1 as UrgentMessage?
                // Picks the message text for the device language, falling back to English
                val languages = provider.resources.getStringArray(2130903043)
                val language = languages.firstOrNull {
                    it.equals(Locale.getDefault().language.lowercase(), ignoreCase = true)
                } ?: "en"
                // A null message gives null for every language, and a language outside these seven
                // also gives null.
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
                presenter.loadImage(imageUrl, presenter.chromecastImageOverlay)
                presenter.loadImage(imageUrl, presenter.binding2.image)
                Unit
            }
            4 -> {
                (target as PlayerStateHolder<ListenableWorker.Result>).set(ListenableWorker.Result.success())
                Unit
            }
            5 -> (target as rx.Observable<Any?>).holdEmissionUntil((p1 as rx.Observable<Any?>))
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
