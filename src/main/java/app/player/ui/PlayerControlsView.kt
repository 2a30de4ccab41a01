package app.player.ui

/** The first commit's name for the video player's controls (app.ui2.VideoControlsPresenter). */
typealias PlayerControlsView = app.ui2.VideoControlsPresenter
