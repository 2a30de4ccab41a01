package app.player

/** The first commit's name (DispatchAdapter) for the player media mapper. */
typealias PlayerMediaMapper = player.PlayerMediaMapper
