/*
 * Adapter delegate for the search no-results row. It claims only SearchNoResultsAdapterItem
 * entries, such as the row MediaListPresenter appends for a non-empty query, and binds them
 * through a caption layout.
 */
package media.list

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.ItemManager
import app.list.ListItem
import ui.viewholders.SearchNoResultsViewHolder
import ui.adapteritems.SearchNoResultsAdapterItem
import app.binding.CaptionBinding

class QueueItemDelegate : ItemManager {

    override fun handles(baseAdapterItem: ListItem): Boolean {
        return baseAdapterItem is SearchNoResultsAdapterItem
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
        val binding = CaptionBinding.inflate(inflater, parent)
        return SearchNoResultsViewHolder(binding)
    }
}
