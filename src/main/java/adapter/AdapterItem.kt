package adapter

/** The first version's name for [app.list.ListItem] (app.ui.video.VideoListItem, VideoListFragment). */
typealias AdapterItem = app.list.ListItem
