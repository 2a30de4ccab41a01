package app.viewholder

/** A list row of any item under the name used by app.callbacks2.ToggleItemViewHolder. */
typealias BaseViewHolder = app.view.holder.BaseViewHolder<app.list.ListItem>
