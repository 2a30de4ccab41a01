/*
 * Defines the contract each playback session meets: observable streams for its queue, progress,
 * state, and loading and playing flags, a callback subject, a status source, and commands to start
 * playback and mute.
 */
package app.player3

import app.media.EventSource
import rx.Observable
import events.Subject

interface PlaybackSession {

    public val collectionQueue: Observable<*>

    public val playbackProgress: Observable<*>

    public val playbackState: Observable<*>

    public val playerCallbacks: Subject<*, *>

    public val playerStatus: EventSource

    /** The session's playback state ([playbackState]). */
    public fun observeState(): Observable<*> = playbackState

    public fun observeLoading(): Observable<Boolean>

    public fun observePlaying(): Observable<Boolean>

    public fun play()

    public fun setMuted(isMuted: Boolean)
}
