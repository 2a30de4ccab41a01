package mediasession

/** The player's session ([app.player3.PlaybackSession]) under the name its callers use. */
typealias MediaSessionHandle = app.player3.PlaybackSession
