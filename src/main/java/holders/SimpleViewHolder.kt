package holders

import app.binding.TextViewBinding2
import app.view.holder.BaseViewHolder
import ui.adapteritems.SimpleAdapterItem

/** A plain text row of a list; the item carries no data, so nothing is bound. */
class SimpleViewHolder(binding: TextViewBinding2) : BaseViewHolder<SimpleAdapterItem>(binding)
