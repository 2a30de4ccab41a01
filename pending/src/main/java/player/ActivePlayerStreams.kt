/*
 * Exposes each stream of whichever player the source observable currently emits as one continuous
 * stream, so subscribers need not resubscribe when the active player changes.
 */
package player

import playback.PlayerWrapper
import rx.Observable

class ActivePlayerStreams(activePlayerObservable: Observable<PlayerWrapper>) {
    val activeSessionStream: Observable<Any>
    val isPlayingStream: Observable<Boolean>
    val positionStream: Observable<Any>
    val bufferingStream: Observable<Any>
    val durationStream: Observable<Long>
    val eventStream: Observable<Any>
    val progressStream: Observable<Int>

    init {
        // switchMap drops the previous player's inner stream as soon as a new player arrives, so
        // values from an old player stop being forwarded.
        activeSessionStream = activePlayerObservable.switchMap { it.mediaSession }
        isPlayingStream = activePlayerObservable.switchMap { it.isPlaying }
        positionStream = activePlayerObservable.switchMap { it.position }
        bufferingStream = activePlayerObservable.switchMap { it.bufferingState }
        durationStream = activePlayerObservable.switchMap { it.totalDuration }
        eventStream = activePlayerObservable.switchMap { it.playerEvent }
        progressStream = activePlayerObservable.switchMap { it.progress }
    }
}
