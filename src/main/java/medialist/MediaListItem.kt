package medialist

/** [app.playlist.media.MediaAdapterItem] under the name used by app.ui.video.VideoListItem. */
typealias MediaListItem<T> = app.playlist.media.MediaAdapterItem<T>
