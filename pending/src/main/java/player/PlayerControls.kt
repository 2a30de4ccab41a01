package player

import controls.EventSource
import playback.PlayerType2

class PlayerControls : EventSource {
    val playOrPauseSubject: Pc.b_2<Any> = Pc.b_2.L()
    /**
     * Each public name refers to the same object as its subject, not a separate copy.
     */
    val playOrPause: Pc.b_2<Any> = playOrPauseSubject
    val playSubject: Pc.b_2<Any> = Pc.b_2.L()
    val play: Pc.b_2<Any> = playSubject
    val pauseSubject: Pc.b_2<PlayerType2?> = Pc.b_2.L()
    val pause: Pc.b_2<PlayerType2?> = pauseSubject
    val nextSubject: Pc.b_2<Any> = Pc.b_2.L()
    val next: Pc.b_2<Any> = nextSubject
    val previousSubject: Pc.b_2<Any> = Pc.b_2.L()
    val previous: Pc.b_2<Any> = previousSubject
    private val stopSubject: Pc.b_2<Any> = Pc.b_2.L()
    val seekSubject: Pc.b_2<Float> = Pc.b_2.L()
    val seek: Pc.b_2<Float> = seekSubject
    val seekToSubject: Pc.b_2<Long> = Pc.b_2.L()
    val seekTo: Pc.b_2<Long> = seekToSubject
    val rewindBySubject: Pc.b_2<Int> = Pc.b_2.L()
    val rewindBy: Pc.b_2<Int> = rewindBySubject

    override fun previous() {
        // Emits Unit because these events carry no payload.
        previousSubject.onNext(Unit)
    }

    override fun next() {
        nextSubject.onNext(Unit)
    }

    override fun play() {
        playSubject.onNext(Unit)
    }

    override fun pause() {
        // Always emits null rather than a PlayerType2, so subscribers to pause must accept a
        // missing type.
        pauseSubject.onNext(null)
    }

    override fun seekTo(position: Long) {
        seekToSubject.onNext(position)
    }
}
