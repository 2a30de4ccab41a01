/*
 * Runs one of five one-shot actions. Kind 0 turns a song collection's download progress into
 * foreground and notification updates. Kind 1 reads the friendly name of the cast device when the
 * target is a Chromecast. Kind 2 clears a player error and emits a restart signal. Kind 3 shows a
 * toast and closes a crossfade dialog. Kind 4 swaps a stream for a failed result when its string
 * is null. No state is kept between calls.
 */
package app.music.download

import android.widget.TextView
import android.widget.Toast
import app.cast.sdk.CastDeviceState
import com.google.android.gms.common.internal.Preconditions
import app.repository.ApiException2
import app.velvetec.SongCollection
import app.music.player.PlayerSessionController
import app.player2.ForegroundHelper
import crossfade.CrossfadeDialog
import app.repository.LoadResult
import app.ui2.VideoControlsPresenter
import app.ui4.setVisible
import kotlin.Pair
import kotlin.Unit
import playback.PlaybackTarget
import playback.PlayerType

/**
 * Kinds other than 0 to 4 (a retry stream filtered through player.KindFunction1) are not kept: that
 * function is not part of this app, and no caller builds them; they give Unit.
 *
 * One callable whose branch is chosen by kind. The context and the argument are cast to the types
 * that branch expects, so a mismatched pair throws ClassCastException.
 */
class MusicActionFunction(
    val context: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val h = context as DownloadServiceHolder
                val pair = o as Pair<*, *>
                val song = pair.first as SongCollection
                val progress = (pair.second as Number).toFloat()
                // Only values strictly between 0 and 1 count as in progress: 0.4 keeps the service
                // in the foreground and updates the bar, and 1.0 or more completes the download. A
                // value of 0, a negative value or NaN falls through and changes nothing.
                if (progress > 0 && progress < 1) {
                    h.service.also { s ->
                        s.log("startForegroundService")
                        val manager = s.musicDownloadManager
                        // This runs for every in-progress event, so startForeground is called
                        // again with the store's id and notification each time.
                        s.startForeground(
                            manager.songStore.id(),
                            manager.songStore.notification(),
                        )
                    }
                    h.downloader.updateProgress(song.id, song.name, progress)
                } else if (progress >= 1) {
                    // The notification is cancelled before the service leaves the foreground, and
                    // completion is then reported with its flag fixed to true.
                    h.downloader.cancelNotification(song.id)
                    h.service.also { s ->
                        s.log("stopForegroundService")
                        ForegroundHelper.stop(s)
                    }
                    h.downloader.onDownloadComplete(song.id, true, song.name)
                }
                Unit
            }

            1 -> {
                val c = context as PlayerSessionController
                val f = o as PlaybackTarget
                // A target that is not a Chromecast gives null without touching the cast
                // framework.
                when {
                    // mediaSession is null when the cast context could not be created, and that
                    // also yields null.
                    f.playerType == PlayerType.CHROMECAST -> c.mediaSession
                        ?.let { holder ->
                            Preconditions.checkMainThread()
                            holder.sessionManager
                        }
                        ?.currentSession
                        ?.let { player ->
                            when (player) {
                                // The name of the device the cast session plays on.
                                is CastDeviceState -> {
                                    // The main-thread check runs again before the device is read.
                                    // A session of any other type gives null.
                                    Preconditions.checkMainThread()
                                    player.castDevice?.friendlyName
                                }

                                else -> null
                            }
                        }

                    else -> null
                }
            }

            2 -> {
                val p = context as VideoControlsPresenter
                o as Void?
                val errorView: TextView = p.binding.playerErrorView
                // The order is: hide the error view, show the controls, then emit a fresh object
                // on restartSignal. Subscribers learn only that an event happened, not its value.
                setVisible(2, errorView, false)
                p.setControlsVisible(true)
                p.mainPresenter.restartSignal.onNext(Any())
                Unit
            }

            3 -> {
                val c = context as CrossfadeDialog
                // The argument is only checked to be Unit or null. The toast is built from the
                // dialog's context before dismiss() runs.
                o as Unit?
                Toast.makeText(c.requireContext(), 2131952115, Toast.LENGTH_LONG).show()
                c.dismiss()
                Unit
            }

            4 -> {
                var stream = context as rx.Observable<*>
                // A null string replaces the stream with one that emits a single LoadResult
                // holding no value and an ApiException2. Any other string returns the original
                // stream unchanged.
                if (o as String? == null) {
                    stream = rx.Observable.just(LoadResult<Any?>(null, ApiException2()))
                }
                stream
            }

            else -> Unit
        }
    }
}
