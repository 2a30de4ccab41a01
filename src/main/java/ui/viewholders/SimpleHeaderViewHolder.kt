/*
 * Binds a section header row. The label takes the item's text and caps setting, and the separator
 * is shown or removed. When the item names a dimension resource, the root layout's top margin is
 * set to it.
 */
package ui.viewholders

import android.view.View
import android.view.ViewGroup
import app.binding.SeparatorLabelBinding
import app.view.holder.BaseViewHolder
import ui.adapteritems.SimpleHeaderAdapterItem

/** A section title row, with an optional separator line and top margin. */
class SimpleHeaderViewHolder(val headerBinding: SeparatorLabelBinding) : BaseViewHolder<SimpleHeaderAdapterItem>(headerBinding) {

    override fun bind(item: SimpleHeaderAdapterItem) {
        super.bind(item)
        headerBinding.label.text = item.headerText
        headerBinding.label.isAllCaps = item.textAllCapsEnabled
        headerBinding.separator.visibility = if (item.showSeparator) View.VISIBLE else View.GONE
        // A value of -1 means no margin resource. Any other value is read as a dimension and
        // converted to pixels.
        if (item.topMarginResId != -1) {
            (headerBinding.rootLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.topMargin = itemView.resources.getDimensionPixelSize(item.topMarginResId)
                // Assigning the params back makes the view request a new layout, so the changed
                // margin takes effect.
                headerBinding.rootLayout.layoutParams = it
            }
        }
    }
}
