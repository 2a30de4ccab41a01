package mediasession

/** The first version's name for the player's session ([app.player3.PlaybackSession]). */
typealias MediaSessionHandle = app.player3.PlaybackSession
