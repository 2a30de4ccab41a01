/*
 * Adapter delegate for footer rows. It claims only FooterAdapterItem entries and shows each one
 * with a FooterViewHolder over an inflated PlainViewBinding.
 */
package media.list

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.ItemManager
import app.list.ListItem
import ui.adapteritems.FooterAdapterItem
import ui.adapteritems.FooterViewHolder
import app.binding.PlainViewBinding

class ItemDelegate : ItemManager {

    override fun handles(baseAdapterItem: ListItem): Boolean {
        return baseAdapterItem is FooterAdapterItem
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemManager.ViewHolder<*> {
        val binding = PlainViewBinding.inflate(inflater, parent)
        return FooterViewHolder(binding)
    }
}
