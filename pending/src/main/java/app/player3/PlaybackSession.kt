package app.player3

import app.media.ConnectionState
import app.media.EventSource
import events.Subject
import playback.PlaybackState
import rx.Observable
import streams.PlayerEventStream

/**
 * MediaSessionHolder stores AudioPlayerController and LocalPlaybackSession sessions in separate
 * slots.
 */
interface PlaybackSession {

    public fun getCollectionQueue(): PlayerEventStream

    public fun getPlaybackProgress(): Observable<PlaybackState>

    public fun getPlaybackState(): Observable<ConnectionState>

    public fun getPlayerCallbacks(): Subject

    public fun getPlayerStatus(): EventSource

    public fun observeLoading(): Observable<Boolean>

    public fun observePlaying(): Observable<Boolean>

    public fun play()

    public fun setMuted(isMuted: Boolean)
}
