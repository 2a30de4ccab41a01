package app.playlist

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.audio.player.AudioPlayer
import app.audio.PlaybackRequest
import app.bitmap.ContextBitmapLoader
import app.compat.ContextHelper
import app.databinding.MiniPlayerBinding
import app.binding.SwipeItemBinding
import app.playlist3.DeletePlaylistConfirmDialog
import app.downloads.DownloadFuncAdapter
import app.downloads.PlaylistDownloadStateMapper
import app.errors.ErrorDisplay
import app.listitems.EmptyState
import app.listitems.EmptyStateItem
import app.listitems.FooterItem
import app.loading.LoadResult
import app.mappers.VideoMapper
import app.media.MediaType
import app.mediautil.MediaUtil
import app.music.download.MusicDownloadManager
import app.musicdownload.OnNextAction
import player.VideoPlaybackController
import app.playlists.CreatePlaylistItem
import app.playlists.PlaylistItem
import playlists.PlaylistsPresenter
import app.result.Outcome
import app.callaza.CallaZa
import app.selection.MediaSelection
import app.session.CachingBitmapLoader
import app.session.ControllerHolder
import app.session.ControllerListener
import app.session.SessionRunnable
import qualarel.com.zumbacommons.extensions.callOnNext
import qualarel.com.zumbacommons.extensions.mapSuccess
import rx.Observable
import zumba.com.syncplay.api.model.Music
import zumba.com.syncplay.api.model.MusicCategory
import zumba.com.syncplay.api.model.SimplePlaylist
import zumba.com.syncplay.view.video.VideoData
import zumba.com.syncplay.view.video.VideoDataLoader

/**
 * Both target and v are cast per kind, and a mismatch throws ClassCastException. Kinds that only
 * run side effects return Unit.
 */
class ActionFunction2(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override operator fun invoke(v: Any?): Any? {
        when (kind) {
            0 -> {
                val call = target as PlaylistViewModel
                // Maps each emitted playlist to its songs through MappingFunction(0).
                return call.currentPlaylist.map(MultiFunction(MappingFunction(0), 0))
            }
            1 -> {
                val presenter = target as PlaylistsPresenter
                val playlists = v as List<SimplePlaylist>
                val items = ArrayList<Any>()
                // The create entry always comes first and receives the total playlist count.
                items.add(CreatePlaylistItem(playlists.size, presenter.createPlaylistSubject, true))
                val playlistItems = playlists.map { playlist ->
                    val downloadState = presenter.downloadTracker.downloadStates
                        .map(DownloadFuncAdapter(PlaylistDownloadStateMapper(playlist.id), 0))
                    PlaylistItem(playlist, presenter.playlistSelectedSubject, presenter.moreClickObserver, true,
                        downloadState)
                }
                items.addAll(playlistItems)
                // The empty state is added only when there are no playlists. Two playlists give
                // [create, item, item, footer]; none give [create, empty, footer].
                if (playlistItems.isEmpty()) {
                    val resources = presenter.resources
                    val emptyState = EmptyState(resources.getString(2131952130), resources.getString(2131952129), 4)
                    items.add(EmptyStateItem(emptyState))
                }
                // The footer is always last.
                items.add(FooterItem())
                return Observable.just(items.toList())
            }
            2 -> {
                val manager = target as MusicDownloadManager
                val playlistToRemoveSongsFrom = v as Long
                return CallaZa.toObservable(manager.playlistRepository.observeSongs(playlistToRemoveSongsFrom))
                    .take(1L)
            }
            3 -> return (target as MediaSelection).mediaType == MediaType.VIDEO
            4 -> {
                val controller = target as VideoPlaybackController
                val context = controller.context
                val token = controller.sessionTokenProvider.createToken(context)
                val connectionHints = Bundle.EMPTY
                val listener = androidx.media3.session.i_2()
                // The holder and the controller share this looper.
                val looper = MediaUtil.currentOrMainLooper()
                val holder = ControllerHolder<androidx.media3.session.j_2>(looper)
                var bitmapLoader: CachingBitmapLoader? = null
                // A bitmap loader is built only for legacy tokens; otherwise null is passed.
                if (token.impl.isLegacy()) {
                    bitmapLoader = CachingBitmapLoader(ContextBitmapLoader(context))
                }
                val mediaController = androidx.media3.session.j_2(context, token, connectionHints, listener, looper,
                    holder, bitmapLoader)
                MediaUtil.postOrRun(Handler(looper), SessionRunnable(0, holder, mediaController))
                holder.addListener(ControllerListener(1, controller, holder), ContextHelper.getMainExecutor(context))
            }
            5 -> {
                val function = target as Function1<Any?, Any?>
                // A success value is passed through function and rewrapped. A Failure is returned
                // unchanged, so function never sees it.
                return when (val outcome = v as Outcome<*>) {
                    is Outcome.Success<*> -> Outcome.Success(function(outcome.value))
                    is Outcome.Failure -> outcome
                }
            }
            6 -> {
                val loader = target as VideoDataLoader
                // Local data is emitted at once. Only RemoteVideoData starts a fetch, and a single
                // video becomes a one-element list.
                return when (val videoData = v as VideoData) {
                    is VideoData.VideoListData -> Observable.just(LoadResult.of(videoData.videos))
                    is VideoData.SingleVideoData -> Observable.just(LoadResult.of(listOf(videoData.video)))
                    is VideoData.RemoteVideoData -> loader.videoInteractor.videoApi.fetchVideo(videoData.videoId)
                        .mapSuccess(VideoMapper(3))
                }
            }
            7 -> {
                val dialog = target as DeletePlaylistConfirmDialog
                // The error is shown before dismissing. requireActivity throws if the dialog is no
                // longer attached.
                ErrorDisplay.show(dialog.requireActivity(), v as Throwable)
                dialog.dismiss()
            }
            8 -> Toast.makeText((target as Fragment).context, 2131951802, 1).show()
            // Converts a 0..1 fraction to a percentage, truncating: 0.456 gives 45.
            9 -> (target as SwipeItemBinding).progressBar.setProgress(((v as Float) * 100.0f).toInt())
            10 -> {
                val player = target as AudioPlayer
                val pair = v as Pair<*, *>
                val request = pair.first as PlaybackRequest
                // The session id may be null.
                val sessionId = pair.second as String?
                return player.playbackService.start(request, player.currentState())
                    .callOnNext(OnNextAction(player, request, sessionId, 2))
            }
            else -> {
                val binding = target as MiniPlayerBinding
                val music = v as Music
                binding.miniPlayerTitleTv.text = music.name
                binding.miniPlayerSubtitleTv.text = music.subtitle
                val prefixView = binding.miniPlayerPrefixTv
                // At least one category is required, and only the first one's prefix is shown.
                val prefix = (music.categories[0] as MusicCategory).prefix
                prefixView.text = prefix?.label
                val hex = prefix?.color?.hex
                // A hex such as "ff0000" is parsed as "#ff0000". A missing color gives 0, which is
                // fully transparent.
                val color = if (hex != null) android.graphics.Color.parseColor("#" + hex) else 0
                (prefixView.background as GradientDrawable).setColor(color)
            }
        }
        return Unit
    }
}
