/*
 * An adapter delegate that accepts any PlaylistAction item. It wraps a ThumbnailBinding, inflated
 * into the given parent, in a PlaylistViewHolder.
 */
package app.playlist.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ThumbnailBinding
import app.list.ItemManager
import app.list.ListItem
import playlists.PlaylistAction
import playlists.PlaylistViewHolder

class ItemDelegate : ItemManager {

    override fun handles(baseAdapterItem: ListItem): Boolean {
        // Any PlaylistAction is accepted, whatever its subtype.
        return baseAdapterItem is PlaylistAction
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
        return PlaylistViewHolder(ThumbnailBinding.inflate(inflater, parent))
    }

}
