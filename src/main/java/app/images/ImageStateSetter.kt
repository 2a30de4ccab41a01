package app.images

/** The image state setter under the name used by app.callbacks2.PlayerControlAction. */
typealias ImageStateSetter = app.views.ImageViewStates
