/*
 * Groups six UI and player reactions behind one Function1, chosen by kind. They clear a playlist's
 * downloading flag, start video playback, open playlist details from a sheet, show a password
 * reset outcome, seek audio by a fraction, or close the audio player with a slide. Any kind above
 * 4 takes the last branch, so target must be an AudioPlayerActivity there.
 */
package app.music.download

import player.analytics.Analytics
import android.app.Activity
import android.view.ViewAnimationUtils
import android.view.animation.AccelerateInterpolator
import app.player.ui.ErrorMessages
import app.ui4.ViewVisibility
import app.playlist.PlaylistDetailsFragment
import app.forgotpassword.ForgotPasswordPresenter
import kotlin.Pair
import kotlin.Unit
import musicplayer.MusicPlayerTarget
import outcome.Outcome
import app.playlist3.PlaylistBottomSheet
import stateevents.StateEvent
import player.VideoPlayerMedia
import player.VideoPlayerViewModel
import playback.PlayerTrack
import videoview.VideoPlayerView
import zumba.com.syncplay.R
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.view.player.AudioPlayerActivity

class ReactionFunction(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(result: Any?): Any? {
        when (kind) {
            0 -> {
                val manager = target as MusicDownloadManager
                val playlistId = result as Long
                // getUnchecked gives the state for this id and creates it through the cache's
                // loader if none exists yet.
                val state = manager.downloadStates.cache.getUnchecked(playlistId)
                val downloading = false
                val event = StateEvent(downloading)
                // The flag is set before either emission, so subscribers that read isDownloading
                // already see false; the same event then goes to both subjects.
                state.isDownloading = downloading
                state.stateUpdates.onNext(event)
                state.stateChanges.onNext(event)
                return Unit
            }
            1 -> {
                val viewModel = target as VideoPlayerViewModel
                val media = result as VideoPlayerMedia
                // Loading is signalled before play is started on the view.
                viewModel.playerState.loading.onNext(true)
                val item = PlayerTrack(media.initialIndex, media.initPositionMs, media.autoPlay)
                // Throws if the view model holds no view.
                val view = viewModel.viewReference().view!! as VideoPlayerView
                view.play(item, media)
                return Unit
            }
            2 -> {
                val sheet = target as PlaylistBottomSheet
                val playlist = result as Playlist
                sheet.navigationController.navigate(
                    PlaylistDetailsFragment.newInstance(playlist.id, true, playlist.name)
                )
                // Navigation is requested before the sheet dismisses itself.
                sheet.dismiss()
                return Unit
            }
            3 -> {
                val presenter = target as ForgotPasswordPresenter
                val outcome = result as Outcome
                if (outcome.isSuccess()) {
                    // Both outcomes stop the progress indicator first.
                    presenter.delegate.showProgress(false)
                    val activity = presenter.delegate
                    val helpText = activity.binding.forgotHelpTv
                    ViewVisibility.update(2, helpText, false)
                    // The success confirmation is the screen's own.
                    activity.onPasswordRequested()
                    presenter.analytics.logScreen(Analytics.AnalyticsScreen.ACCOUNT, "reset_password_confirmation")
                } else {
                    presenter.delegate.showProgress(false)
                    val activity = presenter.delegate
                    // The outcome's error is shown through ErrorMessages on the same screen.
                    ErrorMessages.show(activity, outcome.error())
                }
                return Unit
            }
            4 -> {
                val player = target as MusicPlayerTarget
                val pair = result as Pair<*, *>
                val fraction = (pair.first as Number).toFloat()
                // The fraction scales the pair's second value. With 0.25 and 200000 the offset is
                // 50000, so the seek lands at trimStartMs + 50000.
                val offset = (pair.second as Number).toLong() * fraction
                val audioPlayer = player
                // Throws if no track is current.
                val track = player.currentTrack()!!
                audioPlayer.seekTo(track.trimStartMs + offset.toLong())
                return Unit
            }
            else -> {
                val activity: Activity = target as AudioPlayerActivity
                result as Void?
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.still)
                activity.finish()
                return Unit
            }
        }
    }
}
