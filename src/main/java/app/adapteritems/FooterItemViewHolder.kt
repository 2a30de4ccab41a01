package app.adapteritems

/** [ui.adapteritems.FooterViewHolder] under the name used by categories2.CategoriesFragment. */
typealias FooterItemViewHolder = ui.adapteritems.FooterViewHolder
