/*
 * Serializable playlist model that exposes its songs to SongCollection consumers through
 * downloadableSongs.
 */
package zumba.com.syncplay.api.model

import app.velvetec.DownloadableSong
import app.velvetec.SongCollection
import java.io.Serializable

data class Playlist(
    override val id: Long,
    override val name: String,
    val duration: Int = 0,
    val trimmedDuration: Int = 0,
    val crossfade: Int = 0,
    private val songs: List<PlaylistSong>? = null
): Serializable, SongCollection {
    override val downloadableSongs: List<DownloadableSong>
        get() = getSongs()

    /**
     * Null songs come back as an empty list, so downloadableSongs never returns null.
     */
    fun getSongs(): List<PlaylistSong> = songs ?: listOf()

}
