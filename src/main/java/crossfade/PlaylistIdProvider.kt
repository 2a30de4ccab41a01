/*
 * Supplies a playlist id by reading ARG_PLAYLIST_ID as a Long from the held fragment's arguments;
 * that fragment must be a CrossfadeDialog, or the cast fails.
 */
package crossfade

import app.ui.getRequiredArguments
import di.FragmentHolder
import di.Provider
import injection.fragment

class PlaylistIdProvider(module: CrossfadeDialog.Module, val fragmentHolder: FragmentHolder) : Provider<Long> {
    override fun get(): Long {
        val arguments = getRequiredArguments((fragmentHolder.fragment as CrossfadeDialog))
        val playlistId = arguments.getLong(CrossfadeDialog.ARG_PLAYLIST_ID)
        return playlistId
    }
}
