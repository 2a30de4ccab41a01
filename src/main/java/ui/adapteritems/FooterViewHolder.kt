package ui.adapteritems

import binding.ViewBinding
import viewholder.BaseViewHolder

/**
 * Adds nothing to BaseViewHolder beyond fixing its item type.
 */
class FooterViewHolder(viewBinding: ViewBinding) :
    BaseViewHolder<FooterAdapterItem>(viewBinding) {
}
