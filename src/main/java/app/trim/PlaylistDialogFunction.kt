/*
 * Packs two callbacks into one function, chosen by kind. Kind 0 takes a PlaylistSong and returns
 * an observable that loads the playlist once and maps a success through UiEventHandler; any other
 * kind opens CrossfadeDialog for the playlist and dismisses the bottom sheet.
 */
package app.trim

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.playlist3.PlaylistBottomSheet
import app.preferences.UiEventHandler
import app.repository.PlaylistsDao
import app.ui4.addFragment
import qualarel.com.zumbacommons.extensions.mapSuccess
import crossfade.CrossfadeDialog
import zumba.com.syncplay.api.model.PlaylistSong

class PlaylistDialogFunction : (Any?) -> Any? {
    /**
     * target must be a PlaylistsDao for kind 0 and a PlaylistBottomSheet otherwise, or the casts
     * in invoke throw.
     */
    constructor(kind: Int, playlistId: Long, target: Any?) {
        this.kind = kind
        this.target = target
        this.playlistId = playlistId
    }

    override fun invoke(obj: Any?): Any? {
        return when (kind) {
            0 -> {
                // Loads the playlist once after the song was updated
                val playlistsDao = target as PlaylistsDao
                val playlistSong = obj as PlaylistSong
                // take(1) lets the load complete after its first emission instead of following
                // later changes.
                playlistsDao.getPlaylist(playlistId).observable.take(1).mapSuccess(
                    UiEventHandler(playlistSong, 5)
                )
            }
            else -> {
                // Replaces the bottom sheet with the feedback dialog for the playlist
                val bottomSheet = target as PlaylistBottomSheet
                val activity = bottomSheet.activity as FragmentActivity
                val fragmentManager = activity.supportFragmentManager
                val dialog = CrossfadeDialog()
                val bundle = Bundle()
                bundle.putLong("arg_playlist_id", playlistId)
                dialog.arguments = bundle
                addFragment(fragmentManager, dialog, "FeedbackDialog")
                bottomSheet.dismiss()
                Unit
            }
        }
    }

    val kind: Int
    val target: Any?
    val playlistId: Long
}
