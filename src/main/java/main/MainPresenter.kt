package main

/** The first version's name for [app.cache.callbacks.EditPlaylistViewModel] (app.ui.video.VideoPresenter). */
typealias MainPresenter = app.cache.callbacks.EditPlaylistViewModel
