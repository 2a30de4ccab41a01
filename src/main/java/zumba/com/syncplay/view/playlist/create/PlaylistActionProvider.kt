/*
 * Dagger factory that, on each get call, reads the PlaylistAction from the "action" argument of
 * the held PlaylistNameFragment instance.
 */
package zumba.com.syncplay.view.playlist.create

import app.ui4.requiredArguments
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions

class PlaylistActionProvider(
        module: PlaylistNameFragment.ActionModule,
        val fragmentRef: InstanceFactory<PlaylistNameFragment>
) : Factory<PlaylistAction> {

    override fun get(): PlaylistAction {
        val fragment = fragmentRef.get()
        // Relies on the same "action" key that ModifyPlaylistActivity writes into the fragment
        // arguments.
        val action = fragment.requiredArguments.getSerializable("action") as PlaylistAction
        return Preconditions.checkNotNullFromProvides(action)
    }
}
