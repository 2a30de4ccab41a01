package app.playlist2

import android.content.res.Resources
import app.list.ListItem
import app.playlist.FunctionRouterA
import app.playlist.PlaylistViewModel
import favorites.VideoFavoritesRepository
import rx.Observable
import rx.subjects.PublishSubject
import zumba.com.syncplay.R
import zumba.com.syncplay.api.model.PlaylistSong
import zumba.com.syncplay.api.model.Video
import zumba.com.syncplay.view.video.VideoData

/**
 * The VIDEOS page of a playlist (PlaylistModifyFragment): the videos of the playlist's songs, as
 * the main presenter loads it.
 */
class PlaylistPresenter(
    val mainPresenter: PlaylistViewModel,
    val playlistId: Long,
    val favoritesDao: VideoFavoritesRepository,
    val resources: Resources,
) {
    val videoClicks: PublishSubject<Video> = PublishSubject.create()
    val moreClicks: PublishSubject<PlaylistSong> = PublishSubject.create()

    /** The songs that have a video (CaseFunction kind 0). */
    @Suppress("UNCHECKED_CAST")
    private val videoSongs: Observable<List<PlaylistSong>> = mainPresenter.playlistResult
        .map { playlist -> CaseFunction(0).invoke(playlist) as List<PlaylistSong> }
        .replay(1).refCount()

    val items: Observable<List<ListItem>> = videoSongs.map { songs ->
        songs.map { song ->
            val video = song.music.getAssociatedVideo()!!
            PlaylistVideoAdapterItem(video, song, videoClicks, moreClicks, favoritesDao.isFavorite(video.id),
                Observable.just(song.accessible))
        }
    }

    /** The empty note shows while the playlist has no videos. */
    val placeholderVisible: Observable<Boolean> = videoSongs.map { it.isEmpty() }

    /** Shown until the playlist's first response. */
    val progressVisible: Observable<Boolean> = mainPresenter.isPlayable

    /** The offline note, empty while online. */
    val stateText: Observable<String> = mainPresenter.isOnline
        .map { online -> if (online) "" else resources.getString(R.string.k3_playlist_offline) }

    /**
     * A clicked video opens the player on the playlist's videos from that one (ResultFunction
     * kind 0 takes the pair (title, data)).
     */
    @Suppress("UNCHECKED_CAST")
    val videoOpenRequests: Observable<Pair<String, VideoData.PlaylistData>> = videoClicks
        .withLatestFrom(mainPresenter.playlistResult) { video, playlist ->
            val videos = FunctionRouterA(1).invoke(playlist.getSongs()) as List<Video>
            Pair(playlist.name, VideoData.PlaylistData(videos, videos.indexOf(video).coerceAtLeast(0)))
        }
}
