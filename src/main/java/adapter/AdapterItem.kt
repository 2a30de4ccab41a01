package adapter

/** [app.list.ListItem] under the name used by app.ui.video.VideoListItem, VideoListFragment. */
typealias AdapterItem = app.list.ListItem
