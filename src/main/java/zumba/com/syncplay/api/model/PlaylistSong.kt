/*
 * Serializable song entry that reports its music's id as musicId and tells whether any of its
 * options is a trim.
 */
package zumba.com.syncplay.api.model

import app.velvetec.DownloadableSong
import java.io.Serializable

data class PlaylistSong(
    val id: String,
    val music: Music,
    val accessible: Boolean,
    val templateElements: List<TemplateElement>,
    private val options: List<PlaylistSongOption>?
): Serializable, DownloadableSong {
    override val musicId: String
        get() = music.id

    fun getOptions(): List<PlaylistSongOption> = options ?: listOf()

    /**
     * Uses an exact, case-sensitive match on "Trim"; null or empty options give false.
     */
    val isTrimmed: Boolean
        get() {
            for (option in getOptions()) {
                if (option.optionType == SongOptionsType.TRIM.type) return true
            }
            return false
        }
}
