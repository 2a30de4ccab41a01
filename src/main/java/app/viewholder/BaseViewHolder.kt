package app.viewholder

/** A list row of any item under the first commit's name (app.callbacks2.ToggleItemViewHolder). */
typealias BaseViewHolder = app.view.holder.BaseViewHolder<app.list.ListItem>
