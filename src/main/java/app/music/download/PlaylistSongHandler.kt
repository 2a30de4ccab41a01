/*
 * Packs three separate actions behind one function type, chosen by kind, with subject, item and
 * extra cast to that kind's types. Kind 0, used by MusicDownloadManager, decides whether a song
 * changed in a playlist may leave the disk. Kind 1 opens the trim screen for a playlist song, and
 * any other kind resets a playback session. A mismatched argument throws ClassCastException at
 * invoke.
 */
package app.music.download

import app.velvetec.SongCollection
import app.audio.player.AudioPlayer
import app.player.PlaybackDirection
import app.audio.player.PositionAndDirection
import app.player.session.SessionState
import app.playlist.options.PlaylistSongOptionsFragment
import android.content.Intent
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.api.model.PlaylistSong
import zumba.com.syncplay.view.trim.TrimActivity

class PlaylistSongHandler(
        val subject: Any?,
        val item: Any?,
        val extra: java.io.Serializable?,
        val kind: Int
) : (Any?) -> Any {

    override fun invoke(entry: Any?): Any {
        return when (kind) {
            0 -> collectUnusedSong(subject as List<String>, item as MusicDownloadManager, extra as String, entry as SongCollection)
            1 -> openTrimScreen(subject as PlaylistSongOptionsFragment, item as PlaylistSong, extra as Playlist)
            else -> resetSession(subject as AudioPlayer, item as PositionAndDirection?, extra as String)
        }
    }

    /**
     * Pairs the given song ids with the new song id when no other synced playlist still lists that song.
     */
    private fun collectUnusedSong(downloadedSongIds: List<String>, self: MusicDownloadManager, newSongId: String, playlist: SongCollection): Pair<List<String>, Set<String>> {
        // Excludes this playlist itself, so only other synced playlists can keep the song.
        val otherPlaylists = self.getOtherPlaylists(playlist)
        val shouldLoadSong = otherPlaylists
                .none { playlist ->
                    playlist.downloadableSongs.any { it.musicId == newSongId }
                }
        // With newSongId "s1" listed by another synced playlist this gives (list, {}), which is
        // ignored. With none listing it, it gives (list, {"s1"}), and {"s1"} goes to
        // removeSongsFromDisk.
        return downloadedSongIds to (if (shouldLoadSong) setOf(newSongId) else setOf())
    }

    private fun openTrimScreen(fragment: PlaylistSongOptionsFragment, playlistSong: PlaylistSong, playlist: Playlist) {
        // The trim screen receives the song and the playlist id under these extra keys.
        val intent = Intent(fragment.requireContext(),
                TrimActivity::class.java)
                .putExtra("extras_playlist_song", playlistSong)
                .putExtra("extras_playlist_id", playlist.id)
        fragment.startActivity(intent)
        fragment.dismiss()
        fragment.eventTracker.trackEvent("playlist_music_trim")
    }

    private fun resetSession(audioPlayer: AudioPlayer, positionAndDirection: PositionAndDirection?, sessionId: String): Any {
        val trackLoader = audioPlayer.trackLoader
        // A null positionAndDirection throws here, and only AT_POSITION touches the session.
        if (positionAndDirection!!.playbackDirection == PlaybackDirection.AT_POSITION) {
            val sessionOptions = trackLoader.sessionOptions
            if (sessionOptions.isEnabled(sessionId)) {
                val controller = audioPlayer.controller
                when {
                    // Only Playlist_ or Category_ ids with the option enabled reach the shuffle
                    // subject; every AT_POSITION id still gets the reset below.
                    sessionId.startsWith("Playlist_") || sessionId.startsWith("Category_") -> controller.playlistOrCategoryScopeShuffle.onNext(sessionId)
                }
            }

            // Reset session options unless they are off
            if (trackLoader.sessionOptions.getState(sessionId) != SessionState.OFF) {
                sessionOptions.resetState(sessionId)
            }
        }
        // Unit fits the Any return type shared by all kinds.
        return Unit
    }
}
