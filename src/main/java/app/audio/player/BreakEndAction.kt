package app.audio.player

import rx.functions.Action0

/** Clears the player's pending break when the break ends (timed out or cut short). */
class BreakEndAction(private val player: AudioPlayer) : Action0 {
    override fun call() {
        player.breakPending.onNext(false)
    }
}
