/*
 * Wraps the single Long id of a created playlist.
 */
package zumba.com.syncplay.api.model

data class CreatePlaylistResponse(
        val id: Long
)
