/*
 * Turns playback commands into Rx events: each control method pushes a value into its own
 * PublishSubject, and public properties expose those subjects to subscribers. Stop, play and pause
 * streams keep only the newest event when a subscriber falls behind; the others are the raw
 * subjects, so callers can also emit into them. A PublishSubject keeps no history, so a command
 * sent before anyone subscribes is lost.
 */
package app.audio.player

import app.playback.EventSource
import audio.player.engine.RepeatMode
import rx.Observable
import rx.subjects.PublishSubject

class PlaybackControls : EventSource {
    private val stopSubject = PublishSubject.create<Unit>()
    private val playSubject = PublishSubject.create<Unit>()
    private val pauseSubject = PublishSubject.create<Unit>()
    private val nextSubject = PublishSubject.create<Unit>()
    private val previousSubject = PublishSubject.create<Unit>()
    private val seekSubject = PublishSubject.create<Float>()
    private val seekToSubject = PublishSubject.create<Long>()
    private val playlistOrCategoryScopeShuffleSubject = PublishSubject.create<String>()

    val stopEvents: Observable<Unit> = stopSubject.onBackpressureLatest()
    val playEvents: Observable<Unit> = playSubject.onBackpressureLatest()
    val pauseEvents: Observable<Unit> = pauseSubject.onBackpressureLatest()

    val next = nextSubject
    val previous = previousSubject
    val seek = seekSubject
    val seekTo = seekToSubject
    val playlistOrCategoryScopeShuffle = playlistOrCategoryScopeShuffleSubject

    /** Seeks to a fraction of the track ([seek]); 0 goes back to its start. */
    val progress: PublishSubject<Float> get() = seek

    /** Next and previous clicks ([next], [previous]). */
    val nextClicks: Observable<Unit> get() = next
    val previousClicks: Observable<Unit> get() = previous
    /**
     * Nothing in this class emits repeat modes; any values come from onNext calls made elsewhere.
     */
    val defaultScopeRepeat = PublishSubject.create<RepeatMode>()
    val playlistOrCategoryScopeRepeat = PublishSubject.create<Pair<String, RepeatMode>>()

    override fun skipToPrevious() {
        previousSubject.onNext(Unit)
    }

    /** The same as skipToNext. */
    fun next() = skipToNext()
    override fun skipToNext() {
        nextSubject.onNext(Unit)
    }

    override fun pause() {
        pauseSubject.onNext(Unit)
    }

    override fun play() {
        playSubject.onNext(Unit)
    }

    /**
     * Emits the raw Long millisecond value; the Float fraction subject is separate and not touched
     * here.
     */
    override fun seekTo(l: Long) {
        seekToSubject.onNext(l)
    }
}
