/*
 * Runs one of nine behaviours chosen by branch, casting receiver and the argument to the types
 * that branch expects, so a mismatch throws ClassCastException. Most branches act on the
 * receiver's screen or player and return Unit. Branch 0 returns a Boolean, and branch 6 returns a
 * ValueOrError built from the argument. No state is kept between calls; each call reads and writes
 * only the receiver's own fields.
 */
package app.adapters

import android.os.Bundle
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dispatch.create
import app.dispatch.mediaItemFactory
import app.dispatch.player
import app.dispatch.track
import app.callbacks2.PlaylistFragment
import categories3.CategoryPresenter
import app.items.ItemClickHandler
import auth.login.ui.LoginFragment
import app.pdf.PdfLoadCallback
import app.playlist.options.PlaylistSongOptionsFragment
import app.playlist.ui.AddToPlaylistDialog
import app.audio.AudioTrackLoader
import app.dispatch.ValueHolder.TrackWithUri
import app.relatedmusic.MusicVideoPair
import app.result.ValueOrError
import app.ui4.hide
import app.ui4.addFragment
import com.bhuvaneshw.pdf.PdfViewer
import java.io.File
import kotlin.jvm.functions.Function1
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.api.model.PlaylistSong
import zumba.com.syncplay.api.model.Video
import zumba.com.syncplay.view.addtoplaylist.AddToPlaylistActivity
import zumba.com.syncplay.view.playlist.create.PlaylistAction
import zumba.com.syncplay.view.video.VideoPlayerActivity
import zumba.com.syncplay.view.webview.PdfViewerActivity

class SongActionFunction(@JvmField val receiver: Any?,
                         @JvmField val branch: Int) :
        Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            0 -> {
                // A null receiver is allowed here: the is check on null yields false.
                val action = receiver as PlaylistAction?
                action is PlaylistAction.Create
            }
            1 -> {
                val fragment = receiver as PlaylistFragment
                // The argument must be a Pair of a PlaylistSong and a Playlist, in that order, or
                // the casts throw.
                val pair = p1 as Pair<*, *>
                val song = pair.first as PlaylistSong
                val playlist = pair.second as Playlist
                val fragmentManager: FragmentManager = fragment.hostFragmentManager()
                val optionsFragment: Fragment = PlaylistSongOptionsFragment()
                // The options fragment is built with no constructor arguments, so the playlist and
                // song reach it only through this Bundle as Serializable values.
                val arguments = Bundle()
                arguments.putSerializable("extra_playlist", playlist)
                arguments.putSerializable("extra_song", song)
                optionsFragment.arguments = arguments
                // commitAllowingStateLoss lets the sheet be added even after the host has saved
                // its state.
                fragmentManager.beginTransaction()
                    .add(optionsFragment, "PlaylistSongBottomSheet")
                    .commitAllowingStateLoss()
                Unit
            }
            2 -> {
                val handler = receiver as ItemClickHandler
                // The emitted id comes from the handler's own item; the argument is ignored.
                handler.clickSubject.onNext(handler.item.id)
                Unit
            }
            3 -> {
                val activity = receiver as AddToPlaylistActivity
                // A null name is allowed and is stored in the Bundle as a null string.
                val templateName = p1 as String?
                val fragmentManager = activity.supportFragmentManager
                val dialog = AddToPlaylistDialog()
                dialog.setStyle(1, android.R.style.Theme_Translucent_NoTitleBar)
                val arguments = Bundle()
                arguments.putString("template_name", templateName)
                dialog.arguments = arguments
                fragmentManager.addFragment(dialog, "AppUpdateActivity")
                Unit
            }
            4 -> {
                val activity = receiver as VideoPlayerActivity
                // A null argument throws NullPointerException here. The same index goes first to
                // the activity and then to the view model's selection subject.
                val index = (p1 as Int?)!!
                activity.applySelection(index)
                activity.viewModel.selectionSubject.onNext(index)
                Unit
            }
            5 -> {
                val activity = receiver as PdfViewerActivity
                val file = (p1 as File?)!!
                val progressBar: ProgressBar = activity.binding.progressBar
                progressBar.hide()
                val currentViewer: PdfViewer = activity.binding.pdfViewer
                // Both listener lists are emptied before registering, so a callback for an earlier
                // file is not run again for this one.
                currentViewer.onReadyListeners.clear()
                currentViewer.listeners.clear()
                val viewer: PdfViewer = activity.binding.pdfViewer
                val onReady = PdfLoadCallback(file, activity)
                // Registers the ready callback and runs it at once when the viewer is already ready
                viewer.onReadyListeners.add(onReady)
                if (viewer.isInitialized) {
                    onReady.invoke(viewer)
                }
                Unit
            }
            6 -> {
                val presenter = receiver as CategoryPresenter
                val video = p1 as Video
                val result: ValueOrError<MusicVideoPair>
                // Exactly one side of the result is set: with no related music the value is null
                // and the error is set; otherwise the pair is set and the error is null.
                if (video.relatedMusic == null) {
                    val error = Throwable("No related music for video")
                    result = ValueOrError(null, error)
                } else {
                    val relatedMusic = video.relatedMusic
                    // Throws NullPointerException when the screen has no select mode.
                    val selection = presenter.categoryParams.selectMode!!.elementsPair
                    // Missing elements are dropped, so the list holds zero, one or two items, with
                    // the music element first when present.
                    val elements = listOfNotNull(selection.musicElement, selection.videoElement)
                    val pair = MusicVideoPair(relatedMusic, video, elements)
                    result = ValueOrError(pair, null)
                }
                result
            }
            7 -> {
                val fragment = receiver as LoginFragment
                // The argument must be a non-null CharSequence; the text is forwarded as a String.
                val text = p1 as CharSequence
                val presenter = fragment.presenter
                val input = text.toString()
                presenter.inputSubject.onNext(input ?: "")
                Unit
            }
            else -> {
                val loader = receiver as AudioTrackLoader
                val trackWithUri = p1 as TrackWithUri
                val audioTrack = trackWithUri.track
                val uri = trackWithUri.uri
                // Any Exception from building or setting the media item is sent to the loader's
                // error subject instead of being thrown, and the call still returns Unit.
                try {
                    val player = loader.player
                    val mediaItemFactory = loader.mediaItemFactory
                    // The factory takes the URI as a string, built with toString.
                    val mediaItem = mediaItemFactory.create(audioTrack, uri.toString())
                    val startPositionMs = audioTrack.startPositionMs
                    // The player starts the item at the track's own start position in
                    // milliseconds.
                    player.setMediaItem(mediaItem, startPositionMs)
                    audioTrack.speed
                } catch (e: Exception) {
                    // The loader names the current track in its error report.
                    loader.errors.onNext(e)
                }
                Unit
            }
        }
    }
}
