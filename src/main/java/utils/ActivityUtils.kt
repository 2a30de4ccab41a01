package utils

/** The activity view helpers (rootView) under the name LoginActivity imports. */
typealias ActivityUtils = app.player.ui.ErrorViews
