package main

/** [app.cache.callbacks.AddAction] under the name used by app.ui.video.VideoListItem. */
typealias ElementAction = app.cache.callbacks.AddAction
