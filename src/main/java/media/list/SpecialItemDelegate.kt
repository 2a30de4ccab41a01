/*
 * Adapter delegate for loading rows. It claims only LoadingAdapterItem entries and shows each one
 * with a MusicItemBinder over an inflated header binding.
 */
package media.list

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.ItemManager
import app.list.ListItem
import app.music.MusicItemBinder
import ui.adapteritems.LoadingAdapterItem
import app.binding.HeaderBinding

class SpecialItemDelegate : ItemManager {

    override fun handles(baseAdapterItem: ListItem): Boolean {
        return baseAdapterItem is LoadingAdapterItem
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
        val binding = HeaderBinding.inflate(inflater, parent)
        return MusicItemBinder(binding, 1)
    }
}
