package app.player.view

/** [app.dispatch.PlayerActionFunction] under the name its callers use. */
typealias PlayerActionFunction = app.dispatch.PlayerActionFunction
