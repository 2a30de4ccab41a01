package carousel

import androidx.viewbinding.ViewBinding
import app.binding.DoubleLinearBinding
import app.home.items.PlaceholderItem
import app.list.ListItem
import app.view.holder.BaseViewHolder

class ClickableItemHolder(itemView: ViewBinding) : BaseViewHolder<ListItem>(itemView) {

    override fun bind(item: ListItem) {
        // Throws ClassCastException if any other ListItem type is bound here.
        item as PlaceholderItem
        super.bind(item)
        binding.contentLayout.setOnClickListener { item.clicks.onNext(Unit) }
    }

    /**
     * Valid only for DoubleLinearBinding.
     */
    private val ViewBinding.contentLayout
        get() = (this as DoubleLinearBinding).contentLayout
}
