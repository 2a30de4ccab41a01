/*
 * Turns one input into a result or a side effect, with kind picking the case: some kinds build Rx
 * streams (a playlist's songs, the playlists screen's items, one song list, the videos for a
 * VideoData), others map or test values, and the rest update views, a dialog or the media
 * controller. Each instance must be built with a target of the type its kind casts to.
 */
package app.playlist

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.binding.SwipeItemBinding
import app.playlist3.DeletePlaylistConfirmDialog
import app.player.ui.ErrorViews as ErrorDisplay
import ui.adapteritems.PlaceholderAdapterItem as EmptyStateItem
import ui.adapteritems.PlaceholderContent
import ui.adapteritems.FooterAdapterItem as FooterItem
import rxresponse.Outcome as LoadResult
import zumba.com.syncplay.api.model.MediaType
import app.music.download.MusicDownloadManager
import player.VideoPlaybackController
import playlists.PlaylistAction
import playlists.PlaylistsHeaderAdapterItem as CreatePlaylistItem
import playlists.PlaylistsPresenter
import result.ResultStatus as Outcome
import android.content.ComponentName
import androidx.core.content.ContextCompat
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import zumba.com.syncplay.audio.MediaService
import qualarel.com.zumbacommons.extensions.callOnNext
import qualarel.com.zumbacommons.extensions.mapSuccess
import rx.Observable
import zumba.com.syncplay.api.model.Music
import zumba.com.syncplay.databinding.FragmentMiniPlayerBinding as MiniPlayerBinding
import zumba.com.syncplay.api.model.MusicCategory
import zumba.com.syncplay.api.model.SimplePlaylist
import zumba.com.syncplay.view.video.VideoData

/**
 * Both target and v are cast per kind, and a mismatch throws ClassCastException. Kinds that only
 * run side effects return Unit.
 * Kind 10 (start the player's playback service for a request) is not kept: its target
 * (AudioPlayer.playbackService with PlaybackRequest/OnNextAction) is not part of this app.
 */
class ActionFunction2(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(v: Any?): Any? {
        // Kinds 0–3, 5 and 6 return their own value; kinds 4, 7, 8, 9 and every other kind act and
        // then return Unit at the end.
        when (kind) {
            0 -> {
                val call = target as PlaylistViewModel
                // MultiFunction's two-argument constructor drops the MappingFunction, and its kind
                // 0 reads the playlist's songs, so each emitted playlist becomes its song list.
                return call.currentPlaylist.map(MultiFunction(MappingFunction(0), 0))
            }
            1 -> {
                val presenter = target as PlaylistsPresenter
                val playlists = v as List<SimplePlaylist>
                val items = ArrayList<Any>()
                items.add(CreatePlaylistItem(playlists.size, presenter.createPlaylistSubject, true))
                val playlistItems = playlists.map { playlist ->
                    // The offline mark follows the playlist's offline flag.
                    val downloadState = presenter.appPreferences.offlinePlaylistsObservable
                        .map { it.contains(playlist.id.toString()) }
                    // Each row gets a Boolean stream, mapped again on every emission of the
                    // offline set, that is true while the set holds this playlist's id as a
                    // string.
                    PlaylistAction(playlist, presenter.selectedPlaylistSubject, actionVisible = true,
                        offlineVisible = downloadState)
                }
                items.addAll(playlistItems)
                // With zero playlists the list is header, placeholder, footer (3 items); with
                // three it is header, three rows, footer (5 items) and no placeholder.
                if (playlistItems.isEmpty()) {
                    val resources = presenter.resources
                    val emptyState = PlaceholderContent(resources.getString(2131952130), resources.getString(2131952129))
                    items.add(EmptyStateItem(emptyState))
                }
                items.add(FooterItem())
                return Observable.just(items.toList())
            }
            2 -> {
                val manager = target as MusicDownloadManager
                val playlistToRemoveSongsFrom = v as Long
                // take(1) emits only the first song list for this playlist id and then completes,
                // instead of following later changes.
                return manager.playlistRepository.observeSongs(playlistToRemoveSongsFrom)
                    .take(1L)
            }
            // target reads the media selection's current media type
            3 -> return (target as () -> Any?)() == MediaType.VIDEO
            4 -> {
                // Builds the media controller for the app's session service and keeps it once it is
                // connected (as app.audiosession.ActionFunction kind 0 does for the audio session).
                val controller = target as VideoPlaybackController
                val context = controller.context
                val token = SessionToken(context, ComponentName(context, MediaService::class.java))
                val connectionHints = Bundle.EMPTY
                val future = MediaController.Builder(context, token)
                    .setConnectionHints(connectionHints)
                    .buildAsync()
                // buildAsync returns a future; this listener runs on the main thread once
                // connecting ends and stores the controller on target, so mediaSession stays unset
                // until then, and get() throws here if connecting failed.
                future.addListener({ controller.mediaSession = future.get() }, ContextCompat.getMainExecutor(context))
            }
            5 -> {
                val function = target as Function1<Any?, Any?>
                // Success values go through the function and are rewrapped; a Failure is returned
                // as the same object, so its error is kept.
                return when (val outcome = v as Outcome<*, *>) {
                    is Outcome.Success<*, *> -> Outcome.Success<Any?, Any?>(function(outcome.value))
                    is Outcome.Failure -> outcome
                }
            }
            // Local data needs no fetch: a video list is wrapped as is and a single video as a
            // one-item list, each in an Observable that emits once; only RemoteVideoData calls the
            // loader with its id.
            6 -> {
                // target is the video data loader's remote fetch (video id -> Observable of the
                // video's list as a result)
                val loader = target as (Any?) -> Any?
                return when (val videoData = v as VideoData) {
                    is VideoData.VideoListData -> Observable.just(LoadResult.of(videoData.videos))
                    is VideoData.SingleVideoData -> Observable.just(LoadResult.of(listOf(videoData.video)))
                    is VideoData.RemoteVideoData -> loader(videoData.videoId) as Observable<*>
                }
            }
            7 -> {
                val dialog = target as DeletePlaylistConfirmDialog
                ErrorDisplay.show(dialog.requireActivity(), v as Throwable)
                dialog.dismiss()
            }
            8 -> Toast.makeText((target as Fragment).context, 2131951802, 1).show()
            // v is a fraction scaled to whole percent and truncated, e.g. 0.456f gives 45.6 and
            // then 45.
            9 -> (target as SwipeItemBinding).progressBar.setProgress(((v as Float) * 100.0f).toInt())
            else -> {
                val binding = target as MiniPlayerBinding
                val music = v as Music
                binding.miniPlayerTitleTv.text = music.name
                binding.miniPlayerSubtitleTv.text = music.subtitle
                val prefixView = binding.miniPlayerPrefixTv
                // Only the first category's prefix is shown, so the music needs at least one
                // category.
                val prefix = (music.categories[0] as MusicCategory).prefix
                prefixView.text = prefix?.label
                val hex = prefix?.color?.hex
                // The hex is stored without '#', so one is added before parsing, e.g. "FF8800"
                // becomes "#FF8800"; with no prefix or color the fill is 0, which is fully
                // transparent.
                val color = if (hex != null) android.graphics.Color.parseColor("#" + hex) else 0
                (prefixView.background as GradientDrawable).setColor(color)
            }
        }
        return Unit
    }
}
