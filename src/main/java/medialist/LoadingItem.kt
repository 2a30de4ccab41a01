package medialist

/** [app.playlist.media.HeaderViewAdapterItem] under the name used by app.ui.video.VideoListFragment. */
typealias LoadingItem = app.playlist.media.HeaderViewAdapterItem
