/*
 * Supplies the playlist id for injection by reading playlist_id from the arguments of the
 * DeletePlaylistConfirmDialog that fragmentProvider holds.
 */
package app.playlist3

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import app.ui4.getRequiredArguments

internal class PlaylistIdProvider(
    module: DeletePlaylistConfirmDialog.PlaylistIdModule,
    private val fragmentProvider: InstanceFactory<*>
) : Factory<Long> {
    
    override fun get(): Long {
        // The cast throws unless the provided instance is that dialog, and the dialog must already
        // have its arguments.
        return (fragmentProvider.get() as DeletePlaylistConfirmDialog)
            .getRequiredArguments()
            .getLong("playlist_id")
    }
}
