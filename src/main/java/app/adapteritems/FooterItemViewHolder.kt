package app.adapteritems

/** The first commit's name (categories2.CategoriesFragment) for [ui.adapteritems.FooterViewHolder]. */
typealias FooterItemViewHolder = ui.adapteritems.FooterViewHolder
