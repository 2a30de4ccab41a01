package player.playlist

import zumba.com.syncplay.api.model.RoutineType
import zumba.com.syncplay.api.model.Video
import rx.Observable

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
        val rewindClick: Pc.b_2<Any>,

        /**
         * Expand clicked in playlist
         */
        val expandViewClick: Pc.b_2<Any>,

        /**
         * Routine currently selected in routines view
         */
        val selectedRoutineType: Pc.a_2<RoutineType>,

        /**
         * Video selected in playlist
         */
        val videoSelected: Pc.b_2<Any>,

        /**
         * More button clicked in playlist
         */
        val moreClick: Pc.b_2<Any>
)
