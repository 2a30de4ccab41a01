package app.viewholders

/** A list row of any item under the name used by app.callbacks2.PlayerControlsViewHolder. */
typealias BaseViewHolder = app.view.holder.BaseViewHolder<app.list.ListItem>
