package main

/** The first version's name for [app.cache.callbacks.PlaylistMediaChange.RemoveMediaChange] (app.ui.video.VideoListItem). */
typealias RemoveElementAction = app.cache.callbacks.PlaylistMediaChange.RemoveMediaChange
