/*
 * Fills the error row's title, message and button text from the item's CategoryError.
 */
package app.categories

import app.binding.ButtonTextBinding
import app.list.ListItem
import bindings.ViewBinding
import viewholders.BaseViewHolder

class CategoryErrorViewHolder(binding: ViewBinding) : BaseViewHolder<ListItem>(binding) {

    override fun bind(adapterItem: ListItem) {
        val item = adapterItem as CategoryErrorItem
        val binding = binding as ButtonTextBinding
        super.bind(item)
        val categoryError = item.categoryError

        binding.messageText.text = categoryError.subText
        binding.titleText.text = categoryError.text
        binding.actionButton.text = categoryError.ctaText
        // Sets a new listener on every bind, replacing the earlier one, so a recycled holder
        // reports only its current item's error.
        binding.actionButton.setOnClickListener { item.buttonClickObserver.onNext(item.categoryError) }
    }
}
