package app.viewholders

/** A list row of any item under the first commit's name (app.callbacks2.PlayerControlsViewHolder). */
typealias BaseViewHolder = app.view.holder.BaseViewHolder<app.list.ListItem>
