/*
 * Handles a delete click by showing the delete confirmation dialog with this playlist's id in its
 * arguments. It then closes the sheet and logs a delete event.
 */
package app.playlist3

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import player.analytics.Analytics

internal class ShowDeleteFeedbackAction(
    private val owner: PlaylistBottomSheet,
    private val playlistId: Long
) : (Void?) -> Unit {
    
    override fun invoke(unused: Void?) {
        // This cast throws if the sheet is not attached to a FragmentActivity.
        val manager = (owner.activity as FragmentActivity).supportFragmentManager
        val dialog = DeletePlaylistConfirmDialog().apply {
            setStyle(
                DialogFragment.STYLE_NO_TITLE,
                android.R.style.Theme_Translucent_NoTitleBar
            )
            // PlaylistIdProvider reads this playlist_id back when the dialog is injected.
            arguments = Bundle().apply {
                putLong("playlist_id", playlistId)
            }
        }
        
        dialog.show(manager, "FeedbackDialog")
        // The dialog is held by the activity's manager, so it stays open when the sheet is
        // dismissed.
        owner.dismiss()
        owner.analytics.logEvent(Analytics.AnalyticsScreen.PLAYLIST, "playlist_delete")
    }
}
