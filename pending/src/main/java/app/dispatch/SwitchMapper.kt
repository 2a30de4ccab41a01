package app.dispatch

import android.net.Uri
import qualarel.com.zumbacommons.extensions.handleServerResult
import app.apprate.AppRateDialog
import app.categories.CategoriesPresenter
import app.categories.CategoryItem
import config.RemoteConfigProvider
import controls.ControlsFragment
import download.DownloadSession
import errors.PlaybackError
import media.LoadedMedia
import playback.PlaybackController
import results.ServerResponse
import screen.ActionFragment
import selection.SelectionChange
import selection.SelectionUpdater
import server.ServerSettings
import session.PlayerStore
import zumba.com.syncplay.api.model.Category
import zumba.com.syncplay.view.trim.TrimActivity

/** One-argument mappers and side effects; the body is chosen by [kind]. */
class SwitchMapper(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> {
                val player = target as StreamPlayer

                val pair = p as Pair<*, *>
                val error = pair.first as Throwable?
                val uri = pair.second as Uri?

                val currentTrack = player.track
                val trackId = if (currentTrack == null) "no track" else currentTrack.id
                val trackForMedia = player.track
                val mediaId = if (trackForMedia == null) "no track" else trackForMedia.mediaItem.mediaId

                // A missing error becomes an empty Throwable, and a missing track becomes "no
                // track", so an error report is always built.
                PlaybackError.create(error ?: Throwable(), trackId, uri, mediaId)
            }

            1 -> {
                target as ActionFragment

                // Always true, whatever the input.
                true
            }

            2 -> {
                val store = target as PlayerStore

                val fraction = p as Float
                // Throws unless the state holds LoadedMedia. Example: fraction 0.25 of duration
                // 240000 gives 60000, truncated toward zero.
                val duration = (store.state().value!! as LoadedMedia).media.duration.toFloat()

                (fraction * duration).toLong()
            }

            3 -> {
                val provider = target as RemoteConfigProvider

                val settings = p as W7.g_2.a_2

                settings.a(provider.fetchInterval)
                Unit
            }

            4 -> {
                val activity = target as TrimActivity

                val percent = p as Int

                // Percent 0–100 becomes a fraction, so 50 seeks to 0.5. The seek is emitted before
                // play so playback starts at the new position.
                val engine = activity.presenter().playerProvider
                (engine.player() as PlaybackController).seekFraction.onNext(percent / 100f)
                (engine.player() as PlaybackController).play()
                Unit
            }

            5 -> {
                val dialog = target as AppRateDialog

                dialog.presenter.answers.onNext(false)
                Unit
            }

            6 -> handleServerResult(target as ServerSettings, p as ServerResponse)

            7 -> {
                val presenter = target as CategoriesPresenter

                val category = p as Category

                // A category with no child list yields an empty list.
                category.categories
                    ?.let { categories ->
                        categories.map { item -> CategoryItem(item, presenter.categoryClicks) }
                    }
                    ?: emptyList()
            }

            8 -> {
                val updater = target as SelectionUpdater

                val change = p as SelectionChange

                val storage = updater.storage
                // Read, apply, write back: the saved set is the stored one with this change
                // applied.
                val set = change.applyTo(storage.load())
                storage.save(set)
                Unit
            }

            9 -> {
                val session = target as DownloadSession

                session.finished.onNext(null)
                Unit
            }

            else -> {
                val fragment = target as ControlsFragment

                val stopRequests = (fragment.presenter().playerProvider.player() as PlaybackController).stopRequests

                stopRequests.onNext(Unit)
                Unit
            }
        }
    }
}
