package app.playlist.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.cache.callbacks.EditPlaylistFragment
import app.user2.UserProfile
import zumba.com.syncplay.R
import zumba.com.syncplay.view.addtoplaylist.AddToPlaylistActivity
import zumba.com.syncplay.view.addtoplaylist.AddToPlaylistRequest
import zumba.com.syncplay.view.addtoplaylist.playlistId

/**
 * One function object serves three callbacks: selector picks which, and target must be of the
 * matching type or the cast throws ClassCastException.
 */
class PlaylistActionFunction(val target: Any, val selector: Int) : (Any?) -> Any? {
    override final fun invoke(p1: Any?): Any? {
        if (selector == 0) {
            val activity = target as AddToPlaylistActivity
            val action = p1 as AddToPlaylistRequest.MediaTypeMatch?
            val transaction = activity.supportFragmentManager.beginTransaction()
            // Selector 0 needs a non-null MediaTypeMatch; a null p1 throws NullPointerException
            // here.
            val mediaTypeMatch = action!!
            // Opens the element picker for the playlist in the fullscreen container
            val fragment: Fragment = EditPlaylistFragment()
            val bundle = Bundle()
            // The fragment gets both the playlist id and the whole request, which putSerializable
            // requires to be Serializable.
            bundle.putLong("playlist_id", mediaTypeMatch.playlistId)
            bundle.putSerializable("action", mediaTypeMatch)
            fragment.arguments = bundle
            transaction.replace(R.id.fullscreen_fragment_container, fragment, null)
            transaction.commitAllowingStateLoss()
            return Unit
        }
        if (selector == 1)
            // the retry counter's reset
            return (target as (Any?) -> Any?).invoke(p1)
        // Every selector other than 0 or 1 ends here, so p1 must be a UserProfile.
        // the login's profile processor
        return (target as (Any?) -> Any?).invoke(p1 as UserProfile)
    }
}
