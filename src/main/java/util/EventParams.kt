package util

/** An event parameter ([app.player.ui.KeyValue]) under the name its callers use. */
typealias EventParams = app.player.ui.KeyValue
