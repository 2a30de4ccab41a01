package app.player3

import audio.player.engine.PlayerEventStreams
import events.BehaviorSubject

/**
 * MediaSessionHolder keeps sessions of this type in playerSession.
 */
interface AudioPlayerController : PlaybackSession {

    fun getPlayer(): PlayerEventStreams

    fun getAnalyticsTracker(): BehaviorSubject
}
