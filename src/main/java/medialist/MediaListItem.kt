package medialist

/** The first version's name for [app.playlist.media.MediaAdapterItem] (app.ui.video.VideoListItem). */
typealias MediaListItem<T> = app.playlist.media.MediaAdapterItem<T>
