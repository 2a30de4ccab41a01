package medialist

/** [app.playlist.media.EditPlaylistMediaFragment] under the name used by app.ui.video.VideoListFragment. */
typealias MediaListFragment<T> = app.playlist.media.EditPlaylistMediaFragment<T>
