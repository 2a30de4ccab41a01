package util

/** The first version's name for an event parameter, [app.player.ui.KeyValue]. */
typealias EventParams = app.player.ui.KeyValue
