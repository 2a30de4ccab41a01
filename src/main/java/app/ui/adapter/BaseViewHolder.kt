package app.ui.adapter

/** [app.view.holder.BaseViewHolder] under the name LandingHeaderViewHolder imports. */
typealias BaseViewHolder<T> = app.view.holder.BaseViewHolder<T>
