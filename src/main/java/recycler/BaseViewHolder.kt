package recycler

import app.list.ListItem

/** A list row on a view binding ([app.view.holder.BaseViewHolder] of any list item), under the name PlaylistsHeaderViewHolder extends. */
typealias BaseViewHolder = app.view.holder.BaseViewHolder<ListItem>
