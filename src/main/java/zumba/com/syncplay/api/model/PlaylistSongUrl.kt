package zumba.com.syncplay.api.model

/**
 * Where one playlist song can be downloaded from.
 */
data class PlaylistSongUrl(val id: Long, val url: String)
