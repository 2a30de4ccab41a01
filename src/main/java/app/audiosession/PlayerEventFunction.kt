package app.audiosession

import app.player3.PlaybackSession

/**
 * Kinds 1 (a loaded selection state), 2 (insets of an insets function) and the former else kind
 * (a player event scope's filtered events) are not kept: their targets
 * app.cache.callbacks.SelectionState, app.common.InsetsFunction and
 * app.audio.player.engine.PlayerEventScope exist nowhere in this app (another version), and no
 * caller builds those kinds.
 */
class PlayerEventFunction(val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // Kind 0 (and any other): the session's playback state.
        return (p1 as PlaybackSession).playbackState
    }
}
