/*
 * Declares a playback session that also exposes the player's event streams and an analytics
 * subject that replays its latest value.
 */
package app.player3

import audio.player.engine.PlayerEventStreams
import rx.subjects.BehaviorSubject

interface AudioPlayerController : PlaybackSession {

    val player: PlayerEventStreams

    val analyticsTracker: BehaviorSubject<String>
}
