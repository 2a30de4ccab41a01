/*
 * Shows bottom sheets through a FragmentManager. showPlaylistSheet puts the playlist id, name and
 * tab into a new PlaylistBottomSheet's arguments, then passes it to commitFragment. commitFragment
 * adds the sheet under a tag in a transaction committed with state loss allowed.
 */
package app.player.ui

import android.os.Bundle

import androidx.fragment.app.FragmentManager

import app.cache.playservices.InjectableBottomSheetFragment
import app.playlist3.PlaylistBottomSheet

import zumba.com.syncplay.api.model.MediaType

object FragmentTransactions {

    fun commitFragment(fragmentManager: FragmentManager, fragment: InjectableBottomSheetFragment, tag: String) {
        val transaction = fragmentManager.beginTransaction()
        transaction.add(fragment, tag)
        // This commit does not throw after the activity has saved its state, but a sheet added
        // then can be lost when that state is restored.
        transaction.commitAllowingStateLoss()
    }

    fun showPlaylistSheet(
        fragmentManager: FragmentManager,
        playlistId: Long,
        playlistName: String,
        currentPlaylistTab: MediaType) {

        val sheet = PlaylistBottomSheet()
        val bundle = Bundle()
        bundle.putLong("playlist_id", playlistId)
        bundle.putString("playlist_name", playlistName)
        bundle.putSerializable("current_playlist_tab", currentPlaylistTab)
        // The arguments are set before the commit, so the sheet finds them from its first
        // lifecycle callback and again after it is recreated.
        sheet.arguments = bundle

        commitFragment(
            fragmentManager,
            sheet,
            "PlaylistBottomSheet"
        )
    }

    /** Shows the options sheet of a music playlist ([showPlaylistSheet]), as UiActionFunction calls it. */
    fun showMediaOptions(fragmentManager: FragmentManager, playlistId: Long, playlistName: String, currentPlaylistTab: MediaType) =
        showPlaylistSheet(fragmentManager, playlistId, playlistName, currentPlaylistTab)

    /** Shows the sheet under tag (its own show), as AllVideosFragment calls it. */
    fun show(fragmentManager: FragmentManager, fragment: InjectableBottomSheetFragment, tag: String) =
        fragment.show(fragmentManager, tag)
}
