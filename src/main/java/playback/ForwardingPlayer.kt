/*
 * Wraps a media3 Player and forwards playback, playlist, track and state calls straight to it,
 * leaving source loading and track handling to subclasses. The player passed in is both the
 * delegate these overrides call and the one given to the media3 base class, so both paths reach
 * the same object. errorSubject is a PublishSubject created empty with each instance, and a
 * subscriber receives only the items emitted after it subscribes.
 */
package playback

import android.os.Looper
import android.view.Surface
import android.view.SurfaceView
import android.view.TextureView
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import app.handlers.PlayerEventStreams
import player.VideoPlayerMedia
import rx.subjects.PublishSubject as Subject

/**
 * Abstract, so instances exist only through a subclass that implements the source and track
 * members at the end.
 */
abstract class ForwardingPlayer(val player: Player) : androidx.media3.common.ForwardingPlayer(player) {
    val errorSubject: Subject<Throwable> = Subject.create()

    private val currentWindow: Timeline.Window = Timeline.Window()

    /**
     * Getters like this one return the wrapped player's current state each time they are called;
     * nothing is cached here.
     */
    override fun getVideoSize(): VideoSize = player.getVideoSize()

    override fun getAudioAttributes(): AudioAttributes = player.getAudioAttributes()

    override fun getMediaMetadata(): MediaMetadata = player.getMediaMetadata()

    override fun getDeviceInfo(): DeviceInfo = player.getDeviceInfo()

    override fun getCurrentMediaItem() = player.getCurrentMediaItem()

    override fun isCommandAvailable(command: Int) = player.isCommandAvailable(command)

    /**
     * Index arguments pass through unchanged, so range checks and any exceptions come from the
     * wrapped player.
     */
    override fun replaceMediaItems(fromIndex: Int, toIndex: Int, mediaItems: MutableList<MediaItem>) =
        player.replaceMediaItems(fromIndex, toIndex, mediaItems)

    override fun getApplicationLooper(): Looper = player.getApplicationLooper()

    override fun setPlaylistMetadata(mediaMetadata: MediaMetadata) =
        player.setPlaylistMetadata(mediaMetadata)

    override fun setMediaItem(mediaItem: MediaItem, startPositionMs: Long) =
        player.setMediaItem(mediaItem, startPositionMs)

    /**
     * startWindowIndex selects the media item to start at, and startPositionMs gives the offset
     * inside that item.
     */
    override fun setMediaItems(
        mediaItems: MutableList<MediaItem>,
        startWindowIndex: Int,
        startPositionMs: Long
    ) = player.setMediaItems(mediaItems, startWindowIndex, startPositionMs)

    override fun getPlayerError() = player.getPlayerError()

    /**
     * This override uses a block body, unlike the expression-bodied forwards, but the effect is
     * the same: the items are inserted at index in the wrapped player.
     */
    override fun addMediaItems(index: Int, mediaItems: MutableList<MediaItem>) {
        player.addMediaItems(index, mediaItems)
    }

    override fun getCurrentTracks(): Tracks = player.getCurrentTracks()

    override fun getPlaylistMetadata(): MediaMetadata = player.getPlaylistMetadata()

    override fun getCurrentCues(): CueGroup = player.getCurrentCues()

    override fun getCurrentPosition() = player.getCurrentPosition()

    override fun getDuration() = player.getDuration()

    override fun getVolume() = player.getVolume()

    override fun isPlaying() = player.isPlaying()

    override fun getPlaybackParameters(): PlaybackParameters = player.getPlaybackParameters()

    override fun setPlaybackParameters(playbackParameters: PlaybackParameters) =
        player.setPlaybackParameters(playbackParameters)

    override fun moveMediaItems(fromIndex: Int, toIndex: Int, newIndex: Int) =
        player.moveMediaItems(fromIndex, toIndex, newIndex)

    override fun setTrackSelectionParameters(parameters: TrackSelectionParameters) =
        player.setTrackSelectionParameters(parameters)

    override fun pause() = player.pause()

    override fun play() = player.play()

    /**
     * This overload seeks within a chosen item, while seekTo(positionMs) below stays in the
     * current item.
     */
    override fun seekTo(mediaItemIndex: Int, positionMs: Long) =
        player.seekTo(mediaItemIndex, positionMs)

    /** Seeks to positionMs within the item at mediaItemIndex ([seekTo]), as ExoPlayerAdapter calls it. */
    fun seekToMediaItem(mediaItemIndex: Int, positionMs: Long) = seekTo(mediaItemIndex, positionMs)

    override fun setAudioAttributes(audioAttributes: AudioAttributes, handleAudioFocus: Boolean) =
        player.setAudioAttributes(audioAttributes, handleAudioFocus)

    override fun getAvailableCommands(): Player.Commands = player.getAvailableCommands()

    override fun seekTo(positionMs: Long) = player.seekTo(positionMs)

    override fun stop() = player.stop()

    override fun getCurrentTimeline(): Timeline = player.getCurrentTimeline()

    override fun getTrackSelectionParameters(): TrackSelectionParameters = player.getTrackSelectionParameters()

    /**
     * The members from here down have no default and must be provided by every concrete subclass.
     */
    abstract val trackCount: Int
    /**
     * Because it is internal, only code in the same module can reach trackSelector.
     */
    internal abstract val trackSelector: PlayerEventStreams
    /**
     * Takes a PlayerTrack and the VideoPlayerMedia it applies to; how the position is applied is
     * left to each subclass.
     */
    abstract fun setTrackPosition(track: PlayerTrack, handler: VideoPlayerMedia)
    abstract val dataSourceFactory: PlayerType2

    @Throws(Exception::class)
    abstract fun loadSource(source: VideoPlayerMedia)
    /**
     * prepareSource and releaseSource take the same media type as loadSource but declare no
     * checked exception.
     */
    abstract fun prepareSource(source: VideoPlayerMedia)
    abstract fun releaseSource(source: VideoPlayerMedia)
}
