package ui.adapteritems

import app.binding.PlainViewBinding
import binding.ViewBinding
import viewholder.BaseViewHolder

/**
 * Adds nothing to BaseViewHolder beyond fixing its item and binding types.
 */
class FooterViewHolder(viewBinding: ViewBinding) :
    BaseViewHolder<FooterAdapterItem, PlainViewBinding>(viewBinding) {
}
