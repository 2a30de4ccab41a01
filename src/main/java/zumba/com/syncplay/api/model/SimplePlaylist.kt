/*
 * Playlist summary without songs or crossfade; numeric fields default to zero.
 */
package zumba.com.syncplay.api.model

data class SimplePlaylist(
    val id: Long,
    val image: String?,
    val name: String?,
    val songCount: Int = 0,
    val isSpicy: Boolean = false,
    val duration: Int = 0,
    val trimmedDuration: Int = 0
)
