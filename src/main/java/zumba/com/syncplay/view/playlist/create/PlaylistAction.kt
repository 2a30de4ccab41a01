/*
 * Names which of three playlist flows the activity runs; it is Serializable so it can travel in
 * intent extras and fragment arguments.
 */
package zumba.com.syncplay.view.playlist.create

import java.io.Serializable
import zumba.com.syncplay.api.model.MediaType
import zumba.com.syncplay.api.model.Playlist

sealed class PlaylistAction : Serializable {
    class Create(val returnResult: Boolean = false) : PlaylistAction()
    data class Rename(val playlist: Playlist) : PlaylistAction()
    data class Edit(val playlistId: Long, val initTab: MediaType) : PlaylistAction()
}
