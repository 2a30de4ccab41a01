package medialist

/** The first version's name for [app.playlist.media.EditPlaylistMediaFragment] (app.ui.video.VideoListFragment). */
typealias MediaListFragment<T> = app.playlist.media.EditPlaylistMediaFragment<T>
