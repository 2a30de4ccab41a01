/*
 * Matches PlaylistsHeaderAdapterItem rows and builds a PlaylistsHeaderViewHolder over an inflated
 * ButtonPanelBinding, which supplies the count label, divider and new-playlist button that the
 * holder binds.
 */
package playlists

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.ItemManager
import app.list.ListItem
import app.binding.ButtonPanelBinding

/**
 * Delegate for handling PlaylistsHeaderAdapterItem presentation and creation
 */
class PlaylistsHeaderDelegate : ItemManager {
    override fun handles(item: ListItem): Boolean = item is PlaylistsHeaderAdapterItem

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
        val binding = ButtonPanelBinding.inflate(inflater, parent)
        return PlaylistsHeaderViewHolder(binding)
    }
}
