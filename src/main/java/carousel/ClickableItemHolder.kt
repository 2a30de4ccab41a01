/*
 * Binds a ClickableItem by attaching a ClickListener built from that item to the row's content
 * layout.
 */
package carousel

import androidx.viewbinding.ViewBinding
import app.binding.DoubleLinearBinding
import home.ClickableItem
import app.list.ListItem
import viewholder.BaseViewHolder

class ClickableItemHolder(itemView: ViewBinding) : BaseViewHolder<ListItem>(itemView) {

    override fun bind(item: ListItem) {
        item as ClickableItem
        super.bind(item)
        binding.contentLayout.setOnClickListener(ClickListener(item))
    }

    /**
     * The cast means a holder created with any binding other than DoubleLinearBinding throws
     * ClassCastException on bind.
     */
    private val ViewBinding.contentLayout
        get() = (this as DoubleLinearBinding).contentLayout
}
