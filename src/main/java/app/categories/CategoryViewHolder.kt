/*
 * Shows a child category's name and forwards clicks on the whole row to the item's observer as
 * that category.
 */
package app.categories

import app.binding.FrameTextBinding
import app.list.ListItem
import app.ui4.clicks
import qualarel.com.zumbacommons.extensions.addTo
import bindings.ViewBinding
import viewholders.BaseViewHolder

class CategoryViewHolder(binding: ViewBinding) : BaseViewHolder<ListItem>(binding) {
    private val disposables get() = subscriptions

    override fun bind(adapterItem: ListItem) {
        val item = adapterItem as CategoryItem
        val binding = binding as FrameTextBinding
        super.bind(item)
        val category = item.childCategory

        binding.messageText.text = category.name

        // The click subscription joins the holder's subscriptions, so it can be disposed together
        // with them.
        itemView.clicks()
                .map { item.childCategory }
                .subscribe(item.categorySelectedObserver)
                .addTo(disposables)
    }

}
