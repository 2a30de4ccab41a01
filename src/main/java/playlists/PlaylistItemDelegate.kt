/*
 * Matches PlaylistAction rows, which the presenter creates one per playlist, and builds a
 * PlaylistViewHolder over a freshly inflated ThumbnailBinding for each.
 */
package playlists

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.ItemManager
import app.list.ListItem
import app.binding.ThumbnailBinding

/**
 * Delegate for handling PlaylistAction presentation and creation
 */
class PlaylistItemDelegate : ItemManager {
    override fun handles(item: ListItem): Boolean = item is PlaylistAction

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
        val binding = ThumbnailBinding.inflate(inflater, parent)
        return PlaylistViewHolder(binding)
    }
}
