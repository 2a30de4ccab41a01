package app.ui.viewholders

import app.binding.FrameBinding
import app.view.holder.BaseViewHolder
import ui.adapteritems.SimpleAdapterItem

/** A section row of a landing screen: a bare frame that binds nothing. */
class FrameViewHolder(binding: FrameBinding) : BaseViewHolder<SimpleAdapterItem>(binding)
