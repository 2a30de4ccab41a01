package ui.viewholders

import app.binding.LinearTextBinding2
import app.view.holder.BaseViewHolder
import ui.adapteritems.ClickableTextAdapterItem

/** A text row whose clicks go to the item's observer. */
class ClickableTextViewHolder(val textBinding: LinearTextBinding2) : BaseViewHolder<ClickableTextAdapterItem>(textBinding) {

    override fun bind(item: ClickableTextAdapterItem) {
        super.bind(item)
        textBinding.textView.text = item.text
        textBinding.rootLayout.setOnClickListener { item.actionObserver.onNext(Unit) }
    }
}
