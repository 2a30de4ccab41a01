/*
 * An adapter delegate that accepts only PlaylistsHeaderAdapterItem entries. For those entries it
 * builds a PlaylistsHeaderViewHolder around a ButtonPanelBinding inflated into the given parent.
 */
package app.playlist.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ButtonPanelBinding
import app.list.ItemManager
import app.list.ListItem
import playlists.PlaylistsHeaderAdapterItem
import playlists.PlaylistsHeaderViewHolder

class BindingItemDelegate : ItemManager {

    override fun handles(baseAdapterItem: ListItem): Boolean {
        // The match is a plain type check, so every subtype of PlaylistsHeaderAdapterItem is
        // accepted too.
        return baseAdapterItem is PlaylistsHeaderAdapterItem
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
        return PlaylistsHeaderViewHolder(ButtonPanelBinding.inflate(inflater, parent))
    }

}
