package app.audio.player

import app.cast.DeviceType
import app.cast.DeviceTypeResolver
import app.cast.RemoteRoutes
import app.music.player.PlayerSessionController
import qualarel.com.zumbacommons.extensions.logEvents
import audio.player.engine.AudioPlayer
import castplayer.AudioTrackLoader
import audio.player.engine.PlayerStreams
import backpressure.BackpressureMode
import com.meldetor.player.audio.model.AudioTrack
import logging.Logger2
import callaza.toV1Observable2
import providers.Provider
import qualarel.com.zumbacommons.extensions.filterNonNull
import relay.BehaviorRelay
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

    val activePlayerObservable: rx.Observable<AudioPlayer> = activePlayerHolder.observe().filterNonNull()
    val secondaryPlayerObservable: rx.Observable<AudioPlayer> = secondaryPlayerHolder.observe().filterNonNull()
    val activePlayer: AudioPlayer?
        get() = activePlayerHolder.value
    val secondaryPlayer: AudioPlayer?
        get() = secondaryPlayerHolder.value

    /** The engine that is not playing now: the secondary one. */
    fun inactivePlayer(): AudioPlayer? = secondaryPlayer
    val chromeCastPlayer: AudioPlayer?
        get() = chromeCastPlayerManager

    /**
     * The local players (built on first use).
     */
    val players: List<AudioPlayer>
        get() = lazyPlayers.value

    /**
     * Holds the player that the next track is prepared in (the secondary player).
     */
    val nextPlayerHolder: BehaviorRelay<AudioPlayer?>
        get() = secondaryPlayerHolder

    private val lazyLocalPlayer = lazy { PlayerStreams(this) }

    /**
     * The local players are built on first use. This happens only when prepareActivePlayer falls
     * back to them.
     */
    private val lazyPlayers = lazy { listOf(exoPlayerProvider.get(), exoPlayerProvider.get()) }

    init {
        // initialize player provider if connection of cast appears or disappears it should
        // swap active player
        toV1Observable2(castHelper.state, BackpressureMode.BUFFER)
            .map { castState ->
                val isCastSessionAvailable = castState is PlayerSessionController.CastDeviceState.Selected
                if (isCastSessionAvailable) {
                    // The session takes over the local player's song where it is (the local player
                    // stops playing it).
                    val handedOver = activePlayer?.takeIf { it !== chromeCastPlayerManager && it.hasTrack }
                    val wasPlaying = handedOver?.isPlaying() == true
                    handedOver?.pause()
                    // The cast loader is published as-is, so a null loader makes the active player
                    // null.
                    activePlayerHolder.accept(chromeCastPlayerManager)
                    if (handedOver != null && chromeCastPlayerManager is castplayer.CastAudioPlayer) {
                        chromeCastPlayerManager.startPositionMs = handedOver.getCurrentPosition()
                        chromeCastPlayerManager.loadTrack(handedOver.currentTrack!!, wasPlaying)
                    }
                } else if (activePlayer == null || activePlayer === chromeCastPlayerManager) {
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
        activePlayerHolder.accept(activePlayer)
        activePlayer.loadTrack(audioTrack, autoPlay)
    }

    /** The player now in use, if any. */
    fun currentEngine(): AudioPlayer? = activePlayer

    /** The active player ([activePlayer]). */
    fun currentPlayer(): AudioPlayer? = activePlayer

    /** The active player ([activePlayer]). */
    fun current(): AudioPlayer? = activePlayer

    /** The player for the selected route (see [getPlayerForRoute]). */
    fun activeEngine(): AudioTrackLoader? = getPlayerForRoute()

    /** Loads the track into the player for the route and starts it. */
    fun play(track: AudioTrack) = prepareActivePlayer(track, true)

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
