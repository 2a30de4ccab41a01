package audio

import com.meldetor.player.audio.model.AudioTrack

/**
 * A player that keeps its current track in a track state and logs what it does
 * (app.dialog.DialogActionHandler action 5). Nothing in the tree implements it yet.
 */
interface AudioPlayerController {
    val trackState: TrackState

    fun log(message: String)

    interface TrackState {
        fun setCurrentTrack(track: AudioTrack)
    }
}
