package app.ui.main

/** [app.player.ui.ErrorConsumer] under the name its callers use. */
typealias ErrorConsumer = app.player.ui.ErrorConsumer
