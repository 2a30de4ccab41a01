/*
 * Request body carrying the numeric id of a playlist to clone.
 */
package zumba.com.syncplay.api.model

data class ClonePlaylistRequest (
    val id: Long
)
