package medialist

/** The first version's name for [app.playlist.media.HeaderViewHolder] (app.ui.video.VideoListFragment). */
typealias LoadingViewHolder = app.playlist.media.HeaderViewHolder
