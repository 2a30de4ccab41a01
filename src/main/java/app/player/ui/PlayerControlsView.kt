package app.player.ui

/** The video player's controls (app.ui2.VideoControlsPresenter) under the name its callers use. */
typealias PlayerControlsView = app.ui2.VideoControlsPresenter
