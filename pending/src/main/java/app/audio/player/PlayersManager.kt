package app.audio.player

import app.cast.DeviceType
import app.cast.DeviceTypeResolver
import app.cast.RemoteRoutes
import app.music.player.PlayerSessionController
import qualarel.com.zumbacommons.extensions.logEvents
import audio.player.engine.AudioPlayer
import audio.player.engine.PlayerStreams
import backpressure.BackpressureMode
import castplayer.AudioTrackLoader
import com.meldetor.player.audio.model.AudioTrack
import logging.Logger2
import providers.Provider
import relay.BehaviorRelay
import callaza.toV1Observable2
import schedulers.Scheduler

/**
 * Manages players instances, keeps track of currently active/used and what should be used
 */
class PlayersManager(
    private val exoPlayerProvider: Provider<AudioPlayer>,
    private val chromeCastPlayerManager: AudioTrackLoader?,
    private val remoteRoutes: RemoteRoutes,
    uiScheduler: Scheduler,
    castHelper: PlayerSessionController,
    private val logger: Logger2
) {

    /**
     * Holds null until the first cast state arrives or prepareActivePlayer runs.
     */
    private val activePlayerHolder = BehaviorRelay<AudioPlayer?>(null)
    private val secondaryPlayerHolder = BehaviorRelay<AudioPlayer?>(null)

    val activePlayerObservable = activePlayerHolder.asObservable()
    val secondaryPlayerObservable = secondaryPlayerHolder.asObservable()
    val activePlayer: AudioPlayer?
        get() = activePlayerHolder.value
    val secondaryPlayer: AudioPlayer?
        get() = secondaryPlayerHolder.value

    private val lazyLocalPlayer = lazy { PlayerStreams(this) }

    /**
     * The local players are built on first use. This happens only when prepareActivePlayer falls
     * back to them.
     */
    private val lazyPlayers = lazy(LazyPlayersInitializer(this))

    init {
        // initialize player provider if connection of cast appears or disappears it should
        // swap active player
        toV1Observable2(castHelper.state, BackpressureMode.BUFFER)
            .map { castState ->
                val isCastSessionAvailable = castState is PlayerSessionController.CastDeviceState.Selected
                if (isCastSessionAvailable) {
                    // The cast loader is published as-is, so a null loader makes the active player
                    // null.
                    activePlayerHolder.accept(chromeCastPlayerManager)
                } else {
                    // Leaving cast keeps the current track. If no player is active, the local
                    // player's track is used.
                    val trackToPlay = (activePlayer ?: localPlayer).trackToPlay
                    prepareActivePlayer(trackToPlay)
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
    fun getPlayerForRoute(): AudioTrackLoader? {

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
    fun prepareActivePlayer(audioTrack: AudioTrack) {
        val message = "prepareActivePlayer for track: $audioTrack"
        logger.log(TAG, message)
        // the cast player is used only once its load state is completed
        val activePlayer: AudioPlayer = getPlayerForRoute()
            ?.takeIf { it.loadState.isCompleted }
            ?: lazyPlayers.value.first { it.type == audioTrack.playerType && it != secondaryPlayer }

        logger.log(TAG, "Setting active player $activePlayer")
        // The player is published before loadTrack, so observers see the switch before loading
        // starts.
        activePlayerHolder.accept(activePlayer)
        activePlayer.loadTrack(audioTrack, false)
    }

    companion object {
        private const val TAG = "PlayersManager"
    }
}
