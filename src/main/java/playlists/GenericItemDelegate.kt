/*
 * Matches LoadingAdapterItem rows and builds their view holder: handles accepts only that item
 * type, and createViewHolder inflates a HeaderBinding under the parent and wraps it in a
 * MusicItemBinder.
 */
package playlists

import android.view.LayoutInflater
import android.view.ViewGroup
import ui.adapteritems.LoadingAdapterItem
import app.list.ItemManager
import app.list.ListItem
import app.music.MusicItemBinder
import app.binding.HeaderBinding

/**
 * Delegate for handling LoadingAdapterItem presentation and creation
 */
class GenericItemDelegate : ItemManager {
    override fun handles(item: ListItem): Boolean = when (item) {
        is LoadingAdapterItem -> true
        else -> false
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
        val binding = HeaderBinding.inflate(inflater, parent)
        return MusicItemBinder(binding, 1)
    }
}
