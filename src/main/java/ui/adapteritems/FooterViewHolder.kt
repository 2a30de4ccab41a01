package ui.adapteritems

import androidx.viewbinding.ViewBinding
import app.view.holder.BaseViewHolder

/**
 * Adds nothing to BaseViewHolder beyond fixing its item type.
 */
class FooterViewHolder(viewBinding: ViewBinding) :
    BaseViewHolder<FooterAdapterItem>(viewBinding) {
}
