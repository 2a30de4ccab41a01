package session

import app.audiosession.PlayerCommand
import audioplayback.AudioSessionWrapper

/**
 * A screen bound to the audio session with its own selection state (app.music.ActionFunction kind 7
 * plays the selection, ActionFunction2 kind 6 asks to close). Nothing in the tree implements it yet.
 */
interface SessionFragment {
    val audioSession: AudioSessionWrapper

    fun state(): State

    interface State {
        /** The command that plays what is selected. */
        val selection: PlayerCommand
        val closeRequests: rx.Observer<Any?>
    }
}
