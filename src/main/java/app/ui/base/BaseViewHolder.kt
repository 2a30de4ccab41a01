package app.ui.base

/** A list row of any item under the first commit's name (app.ui.video.VideoTemplateViewHolder). */
typealias BaseViewHolder = app.view.holder.BaseViewHolder<app.list.ListItem>
