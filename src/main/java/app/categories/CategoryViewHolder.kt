package app.categories

import app.binding.FrameTextBinding
import app.list.ListItem
import app.ui4.clicks2
import qualarel.com.zumbacommons.extensions.addTo
import androidx.viewbinding.ViewBinding
import app.view.holder.BaseViewHolder

class CategoryViewHolder(binding: ViewBinding) : BaseViewHolder<ListItem>(binding) {

    override fun bind(adapterItem: ListItem) {
        val item = adapterItem as CategoryItem
        val binding = binding as FrameTextBinding
        super.bind(item)
        val category = item.childCategory

        binding.messageText.text = category.name

        // Each click emits this row's child category; the subscription is tied to the holder's
        // disposables.
        itemView.clicks2()
                .map { item.childCategory }
                .subscribe(item.categorySelectedObserver)
                .addTo(subscriptions)
    }

}
