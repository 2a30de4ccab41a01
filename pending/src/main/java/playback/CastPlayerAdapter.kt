/*
 * Adapts a cast media player to the ForwardingPlayer contract used by the playback code. Load
 * requests are pushed onto mediaSubject, and the subscriber set up in init turns each
 * VideoPlayerMedia into a list of media3 MediaItems that replaces the cast player's queue.
 * setTrackPosition skips the subject, loads directly and then plays. The queue object wraps the
 * same cast player's events and is handed out as trackSelector, while availability reports when a
 * cast session can be used.
 */
package playback

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import app.cast.SessionAvailabilitySource
import app.castplayer.CastMediaPlayerAdapter
import app.handlers.CastPlayerEvents
import app.handlers.PlayerEventStreams
import app.subjects.EventSubject
import qualarel.com.zumbacommons.extensions.ifNullOrEmpty
import player.VideoPlayerMedia
import rx.Observable

class CastPlayerAdapter(
    private val castPlayer: CastMediaPlayerAdapter
) : ForwardingPlayer(castPlayer) {

    override val dataSourceFactory: PlayerType2
        get() = type

    override val trackSelector: PlayerEventStreams
        get() = queue

    /**
     * Built from the same castPlayer, so the events it reports come from the player that this
     * adapter drives.
     */
    val queue = CastPlayerEvents(castPlayer)

    private val type = PlayerType2.CHROMECAST
    private val mediaSubject = EventSubject.create<VideoPlayerMedia>()
    /**
     * share() lets every subscriber use one upstream subscription to the availability source
     * instead of opening one each.
     */
    val availability: Observable<Boolean> =
        SessionAvailabilitySource(castPlayer::setSessionAvailabilityListener).availabilityChanges.share()

    /**
     * Kotlin runs initializers in textual order, so mediaSubject is already created when this
     * block subscribes to it.
     */
    init {
        mediaSubject.subscribe {
            loadMedia(it)
        }
    }

    override fun prepareSource(playerMedia: VideoPlayerMedia) {
        castPlayer.seekBack()
    }

    override fun releaseSource(playerMedia: VideoPlayerMedia) {
        if (castPlayer.castPlayer.currentMediaItemIndex - 1 < 0) return
        castPlayer.release()
    }

    override fun setTrackPosition(playerTrack: PlayerTrack, playerMedia: VideoPlayerMedia) {
        loadMedia(playerMedia)
        play()
    }

    override fun loadSource(playerMedia: VideoPlayerMedia) {
        mediaSubject.onNext(playerMedia)
    }

    /**
     * Each track becomes one MediaItem. Title and display title come from the item name. Subtitle,
     * artist and album artist all use displaySubtitle. Artwork uses the image when one is set,
     * otherwise the fixed default cover.
     */
    private fun loadMedia(playerMedia: VideoPlayerMedia) {
        var mediaItems = playerMedia.videoTracks.map { track ->
            MediaItem.Builder()
                .setUri(track.url)
                .setMediaId(track.id)
                .setMimeType("video")
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setTitle(track.mediaItem.name)
                        .setDisplayTitle(track.mediaItem.name)
                        .setSubtitle(track.mediaItem.displaySubtitle)
                        .setArtist(track.mediaItem.displaySubtitle)
                        .setAlbumArtist(track.mediaItem.displaySubtitle)
                        .setArtworkUri(Uri.parse(track.mediaItem.image.ifNullOrEmpty("https://cdn.example/uploads/default-album-cover.jpg")))
                        .build()
                )
                .build()
        }

        // Replaces the whole cast queue, starting at item initialIndex and initPositionMs into it.
        castPlayer.setMediaItems(mediaItems, playerMedia.initialIndex, playerMedia.initPositionMs)
    }

    override val trackCount: Int
        get() = castPlayer.castPlayer.currentMediaItemIndex
}
