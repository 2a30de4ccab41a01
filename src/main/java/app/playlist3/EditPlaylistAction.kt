/*
 * Handles an edit click by opening the playlist editor for this playlist in the current tab's
 * media type. It then closes the sheet and logs an edit event.
 */
package app.playlist3

import player.analytics.Analytics
import zumba.com.syncplay.api.model.MediaType
import zumba.com.syncplay.view.playlist.create.ModifyPlaylistActivity
import zumba.com.syncplay.view.playlist.create.PlaylistAction
import app.ui4.getRequiredArguments

internal class EditPlaylistAction(
    private val owner: PlaylistBottomSheet,
    private val playlistId: Long
) : (Void?) -> Unit {
    
    override fun invoke(unused: Void?) {
        val currentTab = owner.getRequiredArguments()
            .getSerializable("current_playlist_tab")
        val context = owner.requireContext()
        // This cast throws unless the sheet's arguments hold a MediaType under
        // current_playlist_tab.
        val mediaType = currentTab as MediaType
        
        val intent = ModifyPlaylistActivity.newIntent(
            context,
            PlaylistAction.Edit(playlistId, mediaType)
        )
        owner.startActivity(intent)
        owner.dismiss()
        owner.analytics.logEvent(Analytics.AnalyticsScreen.PLAYLIST, "playlist_edit")
    }
}
