package main

/** The first version's name for [app.cache.callbacks.AddAction] (app.ui.video.VideoListItem). */
typealias ElementAction = app.cache.callbacks.AddAction
