package player

import android.view.View
import androidx.media3.cast.CastPlayer
import androidx.media3.common.Player
import app.cast2.CastManager
import app.media2.SourceProvider
import app.music.player.PlayerSessionController
import app.playback.EventSource
import playback.ExoPlayerAdapter
import qualarel.com.zumbacommons.extensions.filterNonNull
import rx.Observable
import rx.Scheduler
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import switching.PlayerSwitcher

/**
 * The video screen's players: the local ExoPlayer ([videoExoPlayer]) and, while a cast session
 * runs, the cast player; [activePlayerHolder] holds the one that plays, [mediaHolder] what it
 * plays. [playbackEvents] are the transport controls, which act on the active player.
 * Built by app.di2.MediaControllerProvider.
 */
class VideoPlayerViewModel(
    val sourceProvider: SourceProvider,
    val uiScheduler: Scheduler,
    val castHelper: PlayerSessionController,
    val castManager: CastManager,
    val videoExoPlayer: ExoPlayerAdapter
) {

    /** One value that can be read, replaced and observed. */
    class Holder<T : Any> {
        val subject: BehaviorSubject<T?> = BehaviorSubject.create(null as T?)

        val current: T?
            get() = subject.value

        val player: T?
            get() = subject.value

        fun set(value: T?) {
            subject.onNext(value)
        }

        fun observe(): Observable<T> = subject.filterNonNull()

        /** The current value once it is set, then completes. */
        fun observeOnce(): Observable<T> = observe().take(1)
    }

    /** The view the players render into, while the screen shows it. */
    class ViewReference {
        var view: View? = null
    }

    val activePlayerHolder = Holder<Player>()
    val mediaHolder = Holder<VideoPlayerMedia>()

    /** The cast player (media3's CastPlayer), which plays while a cast session runs; none without the cast framework. */
    var castPlayer: Player? = castHelper.castContext?.let { CastPlayer(it) }

    /** Moves the video between the local and the cast player (ActivityFunction kind 1); the active player follows it. */
    val switcher = PlayerSwitcher(videoExoPlayer, castPlayer as CastPlayer?)

    /** Asks the screen to load its media again. */
    val refreshSubject: PublishSubject<Any> = PublishSubject.create()

    private val viewReference = ViewReference()

    val playerState = VideoPlayerState(activePlayerHolder.observe())

    /** The transport controls; [PlaybackEvents.events] signals a use of the player's controls. */
    inner class PlaybackEvents : EventSource {
        val events: PublishSubject<Unit> = PublishSubject.create()

        override fun play() {
            activePlayerHolder.current?.play()
        }

        override fun pause() {
            activePlayerHolder.current?.pause()
        }

        override fun skipToNext() {
            activePlayerHolder.current?.seekToNextMediaItem()
        }

        override fun skipToPrevious() {
            activePlayerHolder.current?.seekToPreviousMediaItem()
        }

        override fun seekTo(l: Long) {
            activePlayerHolder.current?.seekTo(l)
        }
    }

    val playbackEvents = PlaybackEvents()

    init {
        activePlayerHolder.set(videoExoPlayer)
        switcher.currentPlayer.subscribe { activePlayerHolder.set(it) }
    }

    fun viewReference(): ViewReference = viewReference

    fun currentPlayer(): BehaviorSubject<Player?> = activePlayerHolder.subject
}
