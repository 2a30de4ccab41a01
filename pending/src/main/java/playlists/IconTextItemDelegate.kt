package playlists

import android.view.LayoutInflater
import android.view.ViewGroup
import ui.adapteritems.PlaceholderAdapterItem
import app.list.ItemManager
import app.list.ListItem
import holders.IconTextViewHolder
import app.binding.ImageTextBinding

/**
 * Delegate for handling PlaceholderAdapterItem presentation and creation
 */
class IconTextItemDelegate : ItemManager {
    /**
     * Claims only PlaceholderAdapterItem, shown through the shared IconTextViewHolder.
     */
    override fun handles(item: ListItem): Boolean = item is PlaceholderAdapterItem

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
        // Not attached to parent; the RecyclerView attaches the row.
        val binding = ImageTextBinding.inflate(inflater, parent)
        return IconTextViewHolder(binding)
    }
}
