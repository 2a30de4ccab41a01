package app.playlist.options2

import java.util.concurrent.Callable
import zumba.com.syncplay.api.model.PlaylistSong

/**
 * True when the song's video carries routine (choreography) notes to show.
 */
class SongCallable(private val song: PlaylistSong) : Callable<Boolean> {
    override fun call(): Boolean = !song.music.getAssociatedVideo()?.choreoNotes.isNullOrEmpty()
}
