package holders

import app.binding.LinearLayoutBinding
import app.view.holder.BaseViewHolder
import ui.adapteritems.SpacerAdapterItem

/** The spacer row that heads a category's list; it binds nothing. */
class SpacerViewHolder(binding: LinearLayoutBinding) : BaseViewHolder<SpacerAdapterItem>(binding)
