package app.dispatch

import android.net.Uri
import app.player.MediaItemFactory
import com.meldetor.player.audio.model.AudioTrack

// The track loader's parts under the names app.adapters.SongActionFunction's last branch reads.

/** The loaded track of this pair ([ValueHolder.TrackWithUri.audioTrack]). */
val ValueHolder.TrackWithUri.track: AudioTrack
    get() = audioTrack

/** The player the loader plays in ([ValueHolder.getPlayer]). */
val ValueHolder.player: androidx.media3.common.Player
    get() = getPlayer()

/** The factory the loader builds its media items with. */
val ValueHolder.mediaItemFactory: MediaItemFactory
    get() = MediaItemFactory

/** The media item for [track] played from [uri]. */
fun MediaItemFactory.create(track: AudioTrack, uri: String) = buildMediaItem(Uri.parse(uri), track.mediaItem)
