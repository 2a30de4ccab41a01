/*
 * Holds a playlist name, a crossfade that defaults to 0 and a song list that defaults to null; all
 * fields are private.
 */
package zumba.com.syncplay.api.model

data class CreatePlaylistRequest(
        private val name: String,
        private val crossfade: Int = 0,
        private val songs: List<PlaylistSong>? = null
)
