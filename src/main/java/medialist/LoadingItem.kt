package medialist

/** The first version's name for [app.playlist.media.HeaderViewAdapterItem] (app.ui.video.VideoListFragment). */
typealias LoadingItem = app.playlist.media.HeaderViewAdapterItem
