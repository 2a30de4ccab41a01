package app.player.view

/** The first commit's name for [app.dispatch.PlayerActionFunction]. */
typealias PlayerActionFunction = app.dispatch.PlayerActionFunction
