package main

/** The first version's name for [app.cache.callbacks.PlaylistMedia] (app.ui.video.VideoPresenter). */
typealias MediaEntry = app.cache.callbacks.PlaylistMedia
