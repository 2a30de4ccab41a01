package app.audiosession

import app.audio.player.engine.PlayerEventScope
import app.cache.callbacks.MapFunctionAdapter
import app.events.StatusEvent
import app.insets.InsetsBuilder
import app.list.LoadedState
import app.mappers.PlayerStateMapper
import app.ui.InsetterExtensions
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.PlayerMedia
import com.meldetor.player.audio.model.PlaylistContainerMeta
import settings.SettingsInsetsFunction

// Single-argument functions sharing one class, selected by [kind].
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
            1 -> {
                val builder = p1 as InsetsBuilder
                InsetterExtensions.configure(builder, SettingsInsetsFunction(0))
                // This branch only configures the builder and returns Unit.
                Unit
            }
            2 -> (p1 as LoadedState).data
            3 -> (p1 as StatusEvent).status == 3
            4 -> (p1 as PlayerMedia).mediaContainerMeta is PlaylistContainerMeta
            5 -> (p1 as Long).toString()
            6 -> PlayerMedia.fromAudioTrack(p1 as AudioTrack)
            else -> {
                // Any kind outside 0..6 lands here, so a new kind needs its own branch before
                // else.
                val scope = p1 as PlayerEventScope
                val stateChanges = scope.currentPlayer.stateChanges
                val mapper = PlayerStateMapper(2)
                stateChanges.map(MapFunctionAdapter(mapper, 13))
            }
        }
    }
}
