package player

import androidx.media3.common.Player
import app.video.VideoTrack
import qualarel.com.zumbacommons.extensions.filterNonNull
import rx.Emitter
import rx.Observable
import rx.subjects.BehaviorSubject

/**
 * The video screen's player state: what is loaded, and the state of whichever player is active
 * (the local ExoPlayer or the cast player), read from that player's events.
 */
class VideoPlayerState(val activePlayer: Observable<Player>) {

    /** True while a media is being prepared for playback. */
    val loading: BehaviorSubject<Boolean> = BehaviorSubject.create(false)

    val isBuffering: BehaviorSubject<Boolean> = BehaviorSubject.create(false)

    /** The media handed to the player; null when nothing is loaded. */
    val playerMedia: BehaviorSubject<VideoPlayerMedia?> = BehaviorSubject.create(null as VideoPlayerMedia?)

    /** The active player, again on each of its events; follows the latest active player. */
    val changes: Observable<Player> = activePlayer.switchMap { player -> changesOf(player) }

    /** The video the player is at, within the loaded media; null when nothing is loaded. */
    val currentMedia: Observable<VideoTrack?> = Observable.combineLatest(
        playerMedia,
        changes.map { it.currentMediaItemIndex }.distinctUntilChanged()
    ) { media, index -> media?.videoTracks?.getOrNull(index) }

    /** The video the player is at (currentMedia). */
    val currentItem: Observable<VideoTrack?>
        get() = currentMedia

    /** The active player (activePlayer). */
    val player: Observable<Player>
        get() = activePlayer

    /** The title of the video the player is at; nothing while no video is loaded. */
    val titleStream: Observable<String>
        get() = currentMedia.filterNonNull().map { it.video.title }

    /** The active player's volume (0 to 1), on each change. */
    val volumeStream: Observable<Float>
        get() = changes.map { it.volume }.distinctUntilChanged()

    /** Player.STATE_IDLE, STATE_BUFFERING, STATE_READY or STATE_ENDED. */
    val playbackStateStream: Observable<Int> = changes.map { it.playbackState }.distinctUntilChanged()

    val isReadyStream: Observable<Boolean> =
        playbackStateStream.map { it == Player.STATE_READY }.distinctUntilChanged()

    val isPlaybackStream: Observable<Boolean> = changes.map { it.isPlaying }.distinctUntilChanged()

    val errorStream: Observable<Throwable> = changes.map { it.playerError as Throwable? }.filterNonNull().distinctUntilChanged()

    /** Emits Player.STATE_ENDED each time playback reaches the end. */
    val finished: Observable<Int>
        get() = playbackStateStream.filter { it == Player.STATE_ENDED }

    /** The playing state, replayed to late subscribers. */
    val replayPlaying: Observable<Boolean> = isPlaybackStream.replay(1).refCount()

    private fun changesOf(player: Player): Observable<Player> = Observable.create({ emitter ->
        val listener = object : Player.Listener {
            override fun onEvents(player: Player, events: Player.Events) {
                emitter.onNext(player)
            }
        }
        player.addListener(listener)
        emitter.setCancellation { player.removeListener(listener) }
        emitter.onNext(player)
    }, Emitter.BackpressureMode.LATEST)
}
