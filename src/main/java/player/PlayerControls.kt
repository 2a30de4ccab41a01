/*
 * Turns EventSource calls into emissions on RxJava PublishSubjects, so subscribers can react to
 * player actions as streams. Each public stream is the same object as its Subject field, exposed
 * under a second name. A PublishSubject delivers only to current subscribers, so commands issued
 * before anyone subscribes are lost.
 */
package player

import controls.EventSource
import playback.PlayerType2
import rx.subjects.PublishSubject

class PlayerControls : EventSource {
    val playOrPauseSubject: PublishSubject<Any> = PublishSubject.create()
    val playOrPause: PublishSubject<Any> = playOrPauseSubject
    val playSubject: PublishSubject<Any> = PublishSubject.create()
    val play: PublishSubject<Any> = playSubject
    /**
     * Pause carries a nullable PlayerType2, and the pause() override always emits null.
     */
    val pauseSubject: PublishSubject<PlayerType2?> = PublishSubject.create()
    val pause: PublishSubject<PlayerType2?> = pauseSubject
    val nextSubject: PublishSubject<Any> = PublishSubject.create()
    val next: PublishSubject<Any> = nextSubject
    val previousSubject: PublishSubject<Any> = PublishSubject.create()
    val previous: PublishSubject<Any> = previousSubject
    private val stopSubject: PublishSubject<Any> = PublishSubject.create()
    val seekSubject: PublishSubject<Float> = PublishSubject.create()
    val seek: PublishSubject<Float> = seekSubject
    val seekToSubject: PublishSubject<Long> = PublishSubject.create()
    val seekTo: PublishSubject<Long> = seekToSubject
    val rewindBySubject: PublishSubject<Int> = PublishSubject.create()
    val rewindBy: PublishSubject<Int> = rewindBySubject

    /**
     * Navigation and play emit Unit as a bare signal with no payload.
     */
    override fun skipToPrevious() {
        previousSubject.onNext(Unit)
    }

    override fun skipToNext() {
        nextSubject.onNext(Unit)
    }

    override fun play() {
        playSubject.onNext(Unit)
    }

    override fun pause() {
        pauseSubject.onNext(null)
    }

    /**
     * The position is forwarded unchanged, with no range check done here.
     */
    override fun seekTo(position: Long) {
        seekToSubject.onNext(position)
    }
}
