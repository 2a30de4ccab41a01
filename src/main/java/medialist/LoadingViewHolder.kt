package medialist

/** [app.playlist.media.HeaderViewHolder] under the name used by app.ui.video.VideoListFragment. */
typealias LoadingViewHolder = app.playlist.media.HeaderViewHolder
