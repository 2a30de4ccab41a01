package app.holders

import app.binding.RootViewBinding
import app.list.ItemManager
import ui.adapteritems.SimpleAdapterItem

/**
 * A plain row (SimpleAdapterItem carries no data): the inflated view is shown as it is.
 */
class SimpleItemViewHolder(val binding: RootViewBinding) : ItemManager.ViewHolder<SimpleAdapterItem>(binding.rootView) {
    override fun bind(item: SimpleAdapterItem) {
    }
}
