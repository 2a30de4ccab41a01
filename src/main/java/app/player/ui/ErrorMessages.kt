package app.player.ui

/** The first commit's name for the error views object ([ErrorViews]). */
typealias ErrorMessages = ErrorViews
