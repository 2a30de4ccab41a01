package app.utils

/** The error views and dialogs (app.adapters.DispatchFunction kind 3). */
typealias ErrorDialogs = app.player.ui.ErrorViews
