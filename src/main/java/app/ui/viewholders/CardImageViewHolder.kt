package app.ui.viewholders

/** The category card holder (ui.viewholders.CategoryViewHolder) under the name the landing screens import. */
typealias CardImageViewHolder = ui.viewholders.CategoryViewHolder
