/*
 * Wraps a player so that calling it with no arguments returns that player's tracks in play order.
 */
package app.audio.player

import com.meldetor.player.audio.model.AudioTrack

/**
 * Bound reference to [AudioPlayer.currentTracks].
 */
class PlayerPropertyReference(private val receiver: AudioPlayer) : Function0<List<AudioTrack>> {
    override fun invoke(): List<AudioTrack> {
        return receiver.currentTracks()
    }
}
