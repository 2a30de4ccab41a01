/*
 * Adapts the video screen's view model to LocalPlaybackSession, so shared playback code can read
 * its player, state and progress streams and send it commands. Commands go out through
 * playerCommandSubject, and ownership is read from the session holder's stream. setMuted tears the
 * whole session down: it gives up ownership, stops and releases the players, resets the session
 * id, deletes the video cache, clears subscriptions and stops the media service.
 */
package player

import player.analytics.Analytics
import android.content.Context
import androidx.media3.session.MediaController
import qualarel.com.zumbacommons.extensions.filterNonNull
import audiosession.MediaServiceProvider
import caching.CacheStore
import androidx.media3.common.Player
import media.ActiveMedia
import media.EventSource
import mediaplayback.MediaPlaysTracker
import playback.ContextHolder
import playback.ExoPlayerAdapter
import rx.Observable
import app.player3.LocalPlaybackSession
import app.player3.MediaSessionHolder
import subjects.EventSubject
import rx.subjects.BehaviorSubject
import subscriptions.SubscriptionBag
import storage.CacheFiles
import threading.UiScheduler
import java.io.File

class VideoPlaybackController(
    val context: Context,
    val videoPlayer: VideoPlayerViewModel,
    val sessionHolder: MediaSessionHolder,
    val uiScheduler: UiScheduler,
    val analytics: Analytics,
    val mediaPlaysAnalytics: MediaPlaysTracker,
    val videoCacheHelper: ContextHolder,
    val mediaServiceProvider: MediaServiceProvider
) : LocalPlaybackSession {
    /**
     * Released and cleared in setMuted; the ?. call skips the release when no controller is set.
     */
    var mediaSession: MediaController? = null
    /**
     * Starts as "no_session_id" and is reset to it on teardown; as a BehaviorSubject it replays
     * the latest id to each new subscriber.
     */
    val sessionIdSubject = BehaviorSubject.create("no_session_id")
    /**
     * Carries the commands pushed by play(command) to whatever subscribes to it.
     */
    val playerCommandSubject: EventSubject<PlayerCommand> = EventSubject.create()
    /**
     * Emptied during teardown in setMuted.
     */
    val disposables = SubscriptionBag()

    val playerControls = this.videoPlayer.playbackEvents
    val playerState = this.videoPlayer.playerState
    val playerProgress = this.videoPlayer.videoExoPlayer.progress

    /** The local ExoPlayer of the video screen. */
    val player: ExoPlayerAdapter
        get() = videoPlayer.videoExoPlayer

    /** The player state (playerState). */
    val state: VideoPlayerState
        get() = playerState

    /** Sends [command] to the session; the video screen applies it to the active player. */
    fun play(command: PlayerCommand) {
        playerCommandSubject.onNext(command)
    }

    /** Pauses [player] while it plays, else plays it. */
    fun togglePlayback(player: Player) {
        if (player.isPlaying) player.pause() else player.play()
    }

    /**
     * The cast to Player throws if the holder emits a value that is not a Player.
     */
    override val playbackState: Observable<Player>
        get() = videoPlayer.activePlayerHolder.observeOnce().map { it as Player }

    override fun observeLoading(): Observable<Boolean> {
        // Always reports not loading: a single false, then completion.
        return Observable.just(false)
    }

    override val playbackProgress: Observable<ActiveMedia>
        get() = videoPlayer.playerState.playerMedia.filterNonNull().map { ActiveMedia(it) }

    // Emits whether this controller owns the current session.
    override fun observePlaying(): Observable<Boolean> {
        return this.sessionHolder.sessionStream.map { it == this }
    }

    override val playerCallbacks: EventSubject<Any>
        get() = videoPlayer.refreshSubject
    override val playerStatus: EventSource
        get() = playerControls
    override val collectionQueue: Observable<Boolean>
        get() = playerState.replayPlaying

    override fun setMuted(z: Boolean) {
        // Gives up this controller's place in the session holder before any player is torn down.
        sessionHolder.clearSession(this)
        val exoPlayer = videoPlayer.videoExoPlayer
        exoPlayer.stop()
        exoPlayer.release()
        val castPlayer = videoPlayer.castPlayer
        castPlayer?.stop()
        // Makes the stopped ExoPlayer the active player again even if the cast player was active,
        // and the held media is then cleared.
        videoPlayer.activePlayerHolder.set(exoPlayer)
        videoPlayer.mediaHolder.set(null)
        sessionIdSubject.onNext("no_session_id")
        val cacheContext = videoCacheHelper.context
        // Deletes the video_cache directory under the app cache dir, then calls CacheStore.release
        // with the same name.
        CacheFiles.delete(File(cacheContext.cacheDir, "video_cache"))
        CacheStore.release("video_cache")
        disposables.clear()
        mediaSession?.release()
        mediaSession = null
        // Stops the media service last, after the players and the controller have been released.
        mediaServiceProvider.stopService(context)
    }

    override fun play() {
        // Goes through the view model's playback events, not through playerCommandSubject.
        playerControls.play()
    }
}
