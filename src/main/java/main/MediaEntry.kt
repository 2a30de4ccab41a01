package main

/** [app.cache.callbacks.PlaylistMedia] under the name used by app.ui.video.VideoPresenter. */
typealias MediaEntry = app.cache.callbacks.PlaylistMedia
