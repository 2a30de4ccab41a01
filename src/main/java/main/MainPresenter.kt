package main

/** [app.cache.callbacks.EditPlaylistViewModel] under the name used by app.ui.video.VideoPresenter. */
typealias MainPresenter = app.cache.callbacks.EditPlaylistViewModel
