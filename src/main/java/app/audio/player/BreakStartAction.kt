package app.audio.player

import rx.functions.Action0

/** Marks the player's break as pending when the break timer starts. */
class BreakStartAction(private val player: AudioPlayer) : Action0 {
    override fun call() {
        player.breakPending.onNext(true)
    }
}
