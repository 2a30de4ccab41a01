package app.ui.main

/** The first version's name for [app.player.ui.ErrorConsumer]. */
typealias ErrorConsumer = app.player.ui.ErrorConsumer
