package ui.viewholders

/** The name this package's callers use for [app.view.holder.BaseViewHolder]. */
typealias BaseViewHolder<T> = app.view.holder.BaseViewHolder<T>
