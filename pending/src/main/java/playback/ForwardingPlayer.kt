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
import reactive.Subject

/**
 * Every Player call goes unchanged to the wrapped player. Subclasses supply the track and source
 * handling through the abstract members below.
 */
abstract class ForwardingPlayer(val player: Player) : Player {
    /**
     * Subclasses can publish errors here. This class never emits to it.
     */
    val errorSubject: Subject<Throwable> = Subject.create()

    private val currentWindow: Timeline.Window = Timeline.Window()

    override fun getVideoSize(): VideoSize = player.getVideoSize()

    override fun A0() {
        player.A0()
    }

    override fun B() {
        player.B()
    }

    override fun B0() = player.B0()

    override fun C() = player.C()

    override fun C0(view: TextureView?) =
        player.C0(view)

    override fun getAudioAttributes(): AudioAttributes = player.getAudioAttributes()

    override fun D0() = player.D0()

    override fun E(value: Int, enabled: Boolean) = player.E(value, enabled)

    override fun getMediaMetadata(): MediaMetadata = player.getMediaMetadata()

    override fun getDeviceInfo(): DeviceInfo = player.getDeviceInfo()

    override fun F0(mediaItems: MutableList<MediaItem>) =
        player.F0(mediaItems)

    override fun G() = player.G()

    override fun G0() = player.G0()

    override fun H(index: Int, mediaItem: MediaItem) =
        player.H(index, mediaItem)

    override fun getCurrentMediaItem() = player.getCurrentMediaItem()

    override fun I(first: Int, second: Int) = player.I(first, second)

    override fun I0() = player.I0()

    override fun J(value: Int) = player.J(value)

    override fun J0() = player.J0()

    override fun K() = player.K()

    /**
     * The command is one of the Player.COMMAND_* constants.
     */
    override fun isCommandAvailable(command: Int) = player.isCommandAvailable(command)

    override fun L(view: SurfaceView?) =
        player.L(view)

    override fun L0() = player.L0()

    /**
     * Replaces items from fromIndex inclusive to toIndex exclusive with the given list.
     */
    override fun replaceMediaItems(fromIndex: Int, toIndex: Int, mediaItems: MutableList<MediaItem>) =
        player.replaceMediaItems(fromIndex, toIndex, mediaItems)

    /**
     * Calls to the wrapped player are expected on this looper's thread.
     */
    override fun getApplicationLooper(): Looper = player.getApplicationLooper()

    override fun setPlaylistMetadata(mediaMetadata: MediaMetadata) =
        player.setPlaylistMetadata(mediaMetadata)

    override fun N0() = player.N0()

    override fun O(value: Int) =
        player.O(value)

    /**
     * The start position is in milliseconds from the start of the item.
     */
    override fun setMediaItem(mediaItem: MediaItem, startPositionMs: Long) =
        player.setMediaItem(mediaItem, startPositionMs)

    override fun Q(first: Int, second: Int) =
        player.Q(first, second)

    override fun R(value: Float) = player.R(value)

    override fun S() = player.S()

    /**
     * The start position applies to the item at startWindowIndex.
     */
    override fun setMediaItems(
        mediaItems: MutableList<MediaItem>,
        startWindowIndex: Int,
        startPositionMs: Long
    ) = player.setMediaItems(mediaItems, startWindowIndex, startPositionMs)

    override fun getPlayerError() = player.getPlayerError()

    override fun V(enabled: Boolean) = player.V(enabled)

    override fun W(value: Int) = player.W(value)

    override fun X() = player.X()

    override fun Y() = player.Y()

    override fun addMediaItems(index: Int, mediaItems: MutableList<MediaItem>) {
        player.addMediaItems(index, mediaItems)
    }

    override fun a0() = player.a0()

    override fun b() = player.b()

    override fun b0() = player.b0()

    override fun c(value: Float) = player.c(value)

    override fun c0(value: Int) = player.c0(value)

    override fun d() = player.d()

    override fun getCurrentTracks(): Tracks = player.getCurrentTracks()

    override fun e() = player.e()

    override fun e0(listener: Player.Listener) = player.e0(listener)

    override fun getPlaylistMetadata(): MediaMetadata = player.getPlaylistMetadata()

    override fun g(value: Int) = player.g(value)

    override fun getCurrentCues(): CueGroup = player.getCurrentCues()

    /**
     * Position is in milliseconds within the current item.
     */
    override fun getCurrentPosition() = player.getCurrentPosition()

    /**
     * This is C.TIME_UNSET while the duration is not yet known.
     */
    override fun getDuration() = player.getDuration()

    override fun getVolume() = player.getVolume()

    override fun h0(mediaItem: MediaItem) = player.h0(mediaItem)

    override fun i() = player.i()

    override fun i0() = player.i0()

    override fun isPlaying() = player.isPlaying()

    override fun getPlaybackParameters(): PlaybackParameters = player.getPlaybackParameters()

    override fun j0() = player.j0()

    override fun setPlaybackParameters(playbackParameters: PlaybackParameters) =
        player.setPlaybackParameters(playbackParameters)

    override fun k0(enabled: Boolean) =
        player.k0(enabled)

    override fun l() = player.l()

    override fun l0(listener: Player.Listener) =
        player.l0(listener)

    override fun m(surface: Surface?) = player.m(surface)

    override fun m0(view: SurfaceView?) =
        player.m0(view)

    override fun n() = player.n()

    override fun n0(first: Int, second: Int) =
        player.n0(first, second)

    override fun o() = player.o()

    /**
     * Moves items from fromIndex inclusive to toIndex exclusive so the first moved item lands at
     * newIndex.
     */
    override fun moveMediaItems(fromIndex: Int, toIndex: Int, newIndex: Int) =
        player.moveMediaItems(fromIndex, toIndex, newIndex)

    override fun p() = player.p()

    override fun setTrackSelectionParameters(parameters: TrackSelectionParameters) =
        player.setTrackSelectionParameters(parameters)

    override fun pause() = player.pause()

    override fun play() = player.play()

    /**
     * The position is in milliseconds within the item at mediaItemIndex.
     */
    override fun seekTo(mediaItemIndex: Int, positionMs: Long) =
        player.seekTo(mediaItemIndex, positionMs)

    /**
     * When handleAudioFocus is true, the player requests and gives up audio focus itself.
     */
    override fun setAudioAttributes(audioAttributes: AudioAttributes, handleAudioFocus: Boolean) =
        player.setAudioAttributes(audioAttributes, handleAudioFocus)

    override fun getAvailableCommands(): Player.Commands = player.getAvailableCommands()

    override fun r0() = player.r0()

    override fun s() = player.s()

    override fun s0(mediaItems: MutableList<MediaItem>) =
        player.s0(mediaItems)

    override fun seekTo(positionMs: Long) = player.seekTo(positionMs)

    override fun stop() = player.stop()

    override fun t() = player.t()

    override fun getCurrentTimeline(): Timeline = player.getCurrentTimeline()

    override fun u(enabled: Boolean) =
        player.u(enabled)

    override fun u0() = player.u0()

    override fun v() = player.v()

    override fun v0() = player.v0()

    override fun w() = player.w()

    override fun w0() = player.w0()

    override fun x() = player.x()

    override fun getTrackSelectionParameters(): TrackSelectionParameters = player.getTrackSelectionParameters()

    override fun y() = player.y()

    override fun y0() = player.y0()

    override fun z(view: TextureView?) =
        player.z(view)

    override fun z0(value: Int) =
        player.z0(value)

    /**
     * Subclasses define the track and source handling. This class only declares it.
     */
    abstract fun getTrackCount(): Int
    abstract fun getTrackSelector(): PlayerEventStreams
    abstract fun setTrackPosition(track: PlayerTrack, handler: VideoPlayerMedia)
    abstract fun getDataSourceFactory(): PlayerType2

    /**
     * Loading may throw, so callers must handle the failure.
     */
    @Throws(Exception::class)
    abstract fun loadSource(source: VideoPlayerMedia)
    abstract fun prepareSource(source: VideoPlayerMedia)
    abstract fun releaseSource(source: VideoPlayerMedia)
}
