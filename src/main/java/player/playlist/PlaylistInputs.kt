package player.playlist

import zumba.com.syncplay.api.model.RoutineType
import zumba.com.syncplay.api.model.Video
import rx.Observable
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject

/**
 * Playlist inputs
 */
class PlaylistInputs(
        /**
         * Playlist video list
         */
        val playlistVideos: Observable<List<Video>>,

        /**
         * Video currently in the player
         */
        val currentPlayerVideo: Observable<Video?>,

        /**
         * Current playlist position
         */
        val currentPlaylistPosition: Observable<Int?>,

        /**
         * Rewind clicked in playlist
         */
        val rewindClick: PublishSubject<Any>,

        /**
         * Expand clicked in playlist
         */
        val expandViewClick: PublishSubject<Any>,

        /**
         * Routine currently selected in routines view
         */
        val selectedRoutineType: BehaviorSubject<RoutineType>,

        /**
         * Video selected in playlist
         */
        val videoSelected: PublishSubject<Video>,

        /**
         * More button clicked in playlist
         */
        val moreClick: PublishSubject<Video>
)
