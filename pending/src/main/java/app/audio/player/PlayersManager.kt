package app.audio.player

import app.cast.DeviceType
import app.cast.DeviceTypeResolver
import app.cast.RemoteRoutes
import app.music.player.PlayerSessionController
import qualarel.com.zumbacommons.extensions.logEvents
import audio.player.engine.AudioPlayer
import audio.player.engine.PlayerStreams
import io.reactivex.BackpressureStrategy
import com.meldetor.player.audio.model.AudioTrack
import app.logging.Logger2
import hu.akarnokd.rxjava.interop.RxJavaInterop
import javax.inject.Provider
import qualarel.com.zumbacommons.extensions.filterNonNull
import relay.ValueRelay
import rx.Scheduler

/**
 * Manages players instances, keeps track of currently active/used and what should be used
 */
class PlayersManager(
    private val exoPlayerProvider: Provider<AudioPlayer>,
    private val chromeCastPlayerManager: AudioPlayer?,
    private val remoteRoutes: RemoteRoutes,
    uiScheduler: Scheduler,
    castHelper: PlayerSessionController,
    private val logger: Logger2
) {

    /**
     * Holds null until the first cast state arrives or prepareActivePlayer runs.
     */
    private val activePlayerHolder = ValueRelay<AudioPlayer?>(null)
    private val secondaryPlayerHolder = ValueRelay<AudioPlayer?>(null)

    val activePlayerObservable: rx.Observable<AudioPlayer> = activePlayerHolder.observe().filterNonNull()
    val secondaryPlayerObservable: rx.Observable<AudioPlayer> = secondaryPlayerHolder.observe().filterNonNull()
    val activePlayer: AudioPlayer?
        get() = activePlayerHolder.value
    val secondaryPlayer: AudioPlayer?
        get() = secondaryPlayerHolder.value
    val chromeCastPlayer: AudioPlayer?
        get() = chromeCastPlayerManager

    private val lazyLocalPlayer = lazy { PlayerStreams(this) }

    /**
     * The local players are built on first use. This happens only when prepareActivePlayer falls
     * back to them.
     */
    private val lazyPlayers = lazy { listOf(exoPlayerProvider.get(), exoPlayerProvider.get()) }

    init {
        // initialize player provider if connection of cast appears or disappears it should
        // swap active player
        RxJavaInterop.toV1Observable(castHelper.state, BackpressureStrategy.BUFFER)
            .map { castState ->
                val isCastSessionAvailable = castState is PlayerSessionController.CastDeviceState.Selected
                if (isCastSessionAvailable) {
                    // The cast loader is published as-is, so a null loader makes the active player
                    // null.
                    activePlayerHolder.set(chromeCastPlayerManager)
                } else {
                    // Leaving cast keeps the current track. If no player is active, the local
                    // player's track is used.
                    val trackToPlay = (activePlayer ?: lazyPlayers.value.first()).currentTrack
                    trackToPlay?.let { prepareActivePlayer(it) }
                }
                // The side effects above run on every cast state emission. distinctUntilChanged
                // below only dedupes the logged boolean.
                isCastSessionAvailable
            }
            .distinctUntilChanged()
            .subscribeOn(uiScheduler)
            .observeOn(uiScheduler)
            .logEvents("isCastSessionAvailable", TAG)
            .subscribe { isCastSessionAvailable ->
                val message = "isCastSessionAvailable state changed. Refresing view state, \n" +
                        "isCastSessionAvailable: $isCastSessionAvailable\n" +
                        ""
                logger.log(TAG, message)

            }
    }


    /**
     * Only Chromecast routes map to a loader. Fire Stick and unsupported routes give null.
     */
    fun getPlayerForRoute(): AudioPlayer? {

        val currentRoute = remoteRoutes.mediaRouter.selectedRoute
        return when (DeviceTypeResolver.toDeviceType(currentRoute)) {
            DeviceType.FIRE_STICK -> null
            DeviceType.CHROME_CAST -> chromeCastPlayerManager
            DeviceType.UNSUPPORTED -> null
        }
    }

    val localPlayer: PlayerStreams
        get() = lazyLocalPlayer.value

    /**
     * The remote player wins only if its load has completed. Otherwise the first local player
     * matching the track type that isn't the secondary player is used. first throws
     * NoSuchElementException if none qualifies.
     */
    fun prepareActivePlayer(audioTrack: AudioTrack, autoPlay: Boolean = false) {
        val message = "prepareActivePlayer for track: $audioTrack"
        logger.log(TAG, message)
        // the cast player is used only once its load state is completed
        val activePlayer: AudioPlayer = getPlayerForRoute()
            ?.takeIf { it.hasTrack }
            ?: lazyPlayers.value.first { it.type == audioTrack.playerType && it != secondaryPlayer }

        logger.log(TAG, "Setting active player $activePlayer")
        // The player is published before loadTrack, so observers see the switch before loading
        // starts.
        activePlayerHolder.set(activePlayer)
        activePlayer.loadTrack(audioTrack, autoPlay)
    }

    /**
     * Makes the secondary player (already holding the next track) the active one, and the former
     * active player the secondary one (used for a crossfade).
     */
    fun promoteSecondaryPlayer() {
        val newActive = secondaryPlayer ?: return
        val previousActive = activePlayer
        logger.log(TAG, "Setting active player $newActive")
        activePlayerHolder.set(newActive)
        secondaryPlayerHolder.set(previousActive)
    }

    /**
     * Loads the track that comes next into a local player other than the active one, paused, so
     * it is ready when the current track ends. No such player (cast) leaves nothing prepared.
     */
    fun prepareSecondaryPlayer(audioTrack: AudioTrack) {
        val player = lazyPlayers.value.firstOrNull { it.type == audioTrack.playerType && it != activePlayer }
        logger.log(TAG, "Setting secondary player $player for track: $audioTrack")
        secondaryPlayerHolder.set(player)
        player?.loadTrack(audioTrack, false)
    }

    companion object {
        private const val TAG = "PlayersManager"
    }
}
