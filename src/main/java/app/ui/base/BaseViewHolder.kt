package app.ui.base

/** A list row of any item under the name used by app.ui.video.VideoTemplateViewHolder. */
typealias BaseViewHolder = app.view.holder.BaseViewHolder<app.list.ListItem>
