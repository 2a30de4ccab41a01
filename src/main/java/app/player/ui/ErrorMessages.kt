package app.player.ui

/** The error views object ([ErrorViews]) under the name its callers use. */
typealias ErrorMessages = ErrorViews
