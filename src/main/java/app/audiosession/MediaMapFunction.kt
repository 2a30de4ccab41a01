package app.audiosession

import app.events.StatusEvent
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.PlayerMedia
import com.meldetor.player.audio.model.PlaylistContainerMeta

// Single-argument functions sharing one class, selected by [kind].
// Kinds 1 (settings screen insets), 2 (the data of a loaded list state) and the former else kind (a player event scope's
// state changes) are not kept: their targets settings.SettingsInsetsFunction, app.list.LoadedState
// and app.audio.player.engine.PlayerEventScope are not part of this app, and no
// caller builds those kinds.
class MediaMapFunction(val kind: Int) : (Any?) -> Any? {
    /**
     * Every branch casts p1 to the type its kind expects, so an argument of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val sessionId = p1 as String
                // An id is accepted only when it is non-empty and differs from "no_session_id".
                sessionId.isNotEmpty() && sessionId != "no_session_id"
            }
            3 -> (p1 as StatusEvent).status == 3
            4 -> (p1 as PlayerMedia).mediaContainerMeta is PlaylistContainerMeta
            5 -> (p1 as Long).toString()
            // kind 6 (and any other)
            else -> (p1 as AudioTrack).let { PlayerMedia(listOf(it), it.id) }
        }
    }
}
