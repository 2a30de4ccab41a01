package app.player3

import app.playback.EventSource
import rx.Observable
import rx.subjects.Subject

/**
 * MediaSessionHolder stores AudioPlayerController and LocalPlaybackSession sessions in separate
 * slots.
 */
interface PlaybackSession {

    public val collectionQueue: Observable<*>

    public val playbackProgress: Observable<*>

    public val playbackState: Observable<*>

    public val playerCallbacks: Subject<*, *>

    public val playerStatus: EventSource

    public fun observeLoading(): Observable<Boolean>

    public fun observePlaying(): Observable<Boolean>

    public fun play()

    public fun setMuted(isMuted: Boolean)
}
