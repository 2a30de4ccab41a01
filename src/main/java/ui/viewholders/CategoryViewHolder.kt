package ui.viewholders

import app.binding.CardImageBinding
import app.imageloading.ImageLoader
import app.view.holder.BaseViewHolder
import ui.adapteritems.CategoryAdapterItem

/** A category card: its image and label; a click sends the category id to the item's observer. */
class CategoryViewHolder(val cardBinding: CardImageBinding, val imageLoader: ImageLoader)
    : BaseViewHolder<CategoryAdapterItem>(cardBinding) {

    override fun bind(item: CategoryAdapterItem) {
        super.bind(item)
        cardBinding.textView.text = item.category.label
        imageLoader.setImagePath(item.category.imageUrl)
        imageLoader.loadInto(cardBinding.imageView)
        cardBinding.rootCard.setOnClickListener { item.itemSelectedObserver.onNext(item.category.id) }
    }
}
