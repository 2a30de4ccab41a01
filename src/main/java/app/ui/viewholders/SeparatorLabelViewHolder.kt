package app.ui.viewholders

/** The section header holder (ui.viewholders.SimpleHeaderViewHolder) under the name the landing screens import. */
typealias SeparatorLabelViewHolder = ui.viewholders.SimpleHeaderViewHolder
