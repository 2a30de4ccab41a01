package app.images

/** The image state setter under the first commit's name (app.callbacks2.PlayerControlAction). */
typealias ImageStateSetter = app.views.ImageViewStates
