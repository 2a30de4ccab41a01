package main

/** [app.cache.callbacks.PlaylistMediaChange.RemoveMediaChange] under the name used by app.ui.video.VideoListItem. */
typealias RemoveElementAction = app.cache.callbacks.PlaylistMediaChange.RemoveMediaChange
