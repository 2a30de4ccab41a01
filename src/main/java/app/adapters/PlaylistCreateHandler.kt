/*
 * Handles cancelling the playlist name screen: a rename just finishes the activity, while other
 * actions call onCancel on the hosting activity's PlaylistCreationCallbacks.
 */
package app.adapters

import zumba.com.syncplay.view.playlist.create.PlaylistAction
import zumba.com.syncplay.view.playlist.create.PlaylistNameFragment


class PlaylistCreateHandler(
    val callbacks: PlaylistAction,
    val fragment: PlaylistNameFragment
) : (Void?) -> Unit {
    override fun invoke(it: Void?) {
        if (callbacks is PlaylistAction.Rename)
            fragment.activity?.finish()
        else
            (fragment.activity as PlaylistCreationCallbacks).onCancel()
    }
}
