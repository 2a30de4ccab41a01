/*
 * Groups one-argument mappers and side effects behind one Function1, where [kind] selects the body
 * and how [target] and the argument are cast. Some branches turn playback errors, seek fractions
 * and categories into values. Others set the fetch interval, seek the player, push dialog answers
 * or refresh subjects, and return Unit.
 */
package app.dispatch

import android.net.Uri
import app.apprate.AppRateDialog
import app.audio.error.AudioErrorEvent as PlaybackError
import app.categories.CategoriesPresenter
import app.categories.CategoryItem
import app.dispatch.ValueHolder as StreamPlayer
import app.featureflags.RemoteFeatureFlagsConfig as RemoteConfigProvider
import app.repository.PlaylistRepository as DownloadSession
import audio.player.engine.AudioPlayer as PlayerStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import zumba.com.syncplay.api.model.Category
import zumba.com.syncplay.view.trim.TrimActivity

// The target's role; the target is a plain function.
private typealias SelectionUpdater = (Any?) -> Any?

/** One-argument mappers and side effects; the body is chosen by [kind]. */
@Suppress("UNCHECKED_CAST")
class SwitchMapper(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> {
                val player = target as StreamPlayer

                val pair = p as Pair<*, *>
                val error = pair.first as Throwable?
                val uri = pair.second as Uri?

                val currentTrack = player.track
                // A missing track yields the placeholder "no track" for both ids, and a null error
                // is replaced by a new Throwable, so create always receives one.
                val trackId = if (currentTrack == null) "no track" else currentTrack.id
                val trackForMedia = player.track
                val mediaId = if (trackForMedia == null) "no track" else trackForMedia.mediaItem.mediaId

                PlaybackError.create(error ?: Throwable(), trackId, uri, mediaId)
            }

            1 -> {
                target as () -> Any?

                true
            }

            2 -> {
                val store = target as PlayerStore

                val fraction = p as Float
                // Example: fraction 0.25 of duration
                // 240000 gives 60000, truncated toward zero.
                val duration = store.durationMs.toFloat()

                (fraction * duration).toLong()
            }

            3 -> {
                val provider = target as RemoteConfigProvider

                val settings = p as FirebaseRemoteConfigSettings.Builder

                // Copies the provider's interval into the builder, which is changed in place
                // rather than returned.
                settings.setMinimumFetchIntervalInSeconds(provider.minimumFetchIntervalSeconds)
                Unit
            }

            4 -> {
                val activity = target as TrimActivity

                val percent = p as Int

                val engine = activity.audioSession.audioSessionManager.audioPlayer.currentPlayer()
                // The percent is scaled to the player's duration, so 50 of 200000 ms seeks to
                // 100000. Playback starts right after the seek.
                engine.seekTo((percent / 100f * engine.durationMs).toLong())
                engine.play()
                Unit
            }

            5 -> {
                val dialog = target as AppRateDialog

                // Pushes false as the answer, the counterpart of SwitchFunction kind 2, which
                // pushes true.
                dialog.presenter.answers.onNext(false)
                Unit
            }

            // Passes the argument through the target and returns its result unchanged.
            6 -> (target as (Any?) -> Any?)(p)

            7 -> {
                val presenter = target as CategoriesPresenter

                val category = p as Category

                // A category whose subcategories are null maps to an empty list. Otherwise each
                // child becomes an item that shares the presenter's categoryClicks.
                category.categories
                    ?.let { categories ->
                        categories.map { item -> CategoryItem(item, presenter.categoryClicks) }
                    }
                    ?: emptyList<CategoryItem>()
            }

            8 -> {
                val updater = target as SelectionUpdater

                // The updater's result is discarded, and the caller gets Unit.
                updater(p)
                Unit
            }

            9 -> {
                val session = target as DownloadSession

                // The deleted playlist is gone from the server: the playlists are loaded again.
                session.refreshSubject.onNext(Unit)
                Unit
            }

            else -> {
                val fragment = target as () -> Any?

                fragment()
                Unit
            }
        }
    }
}
