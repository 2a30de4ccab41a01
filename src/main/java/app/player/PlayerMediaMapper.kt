package app.player

/** The player media mapper under the name used by DispatchAdapter. */
typealias PlayerMediaMapper = player.PlayerMediaMapper
