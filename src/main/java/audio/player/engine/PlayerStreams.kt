package audio.player.engine

import app.audio.player.PlayersManager
import rx.Observable

/**
 * Every stream follows the active or secondary player. switchMap drops the old player's
 * subscription when the player changes.
 */
class PlayerStreams(
    val playersManager: PlayersManager
) {
    /**
     * Taps into current player position stream
     */
    val positionStream = mapCurrentPlayer { it.getPlayerEvents().positionStream }

    /**
     * Taps into current player playback state
     */
    val playbackStateStream = mapCurrentPlayer { it.getPlayerEvents().playbackStateStream }

    /**
     * Follows the secondary player rather than the active one.
     */
    val nextPositionStream = nextPlayerEvent { it.getPlayerEvents().positionStream }

    val errorStream = mapCurrentPlayer { it.errorStream }

    /**
     * Taken from the secondary player's errorStream.
     */
    val fatalErrorStream = nextPlayerEvent { it.errorStream }

    val trackStream = mapCurrentPlayer { it.getPlayerEvents().trackStream }

    /**
     * Taps into current player speed
     */
    val speedStream = mapCurrentPlayer { it.getPlayerEvents().speedStream }

    val volumeStream = mapCurrentPlayer { it.getPlayerEvents().volumeStream }

    val seekStream = mapCurrentPlayer { it.getPlayerEvents().seekStream }

    /**
     * switchedItems events of the secondary player.
     */
    val nextEventStream = nextPlayerEvent { it.getPlayerEvents().switchedItems }

    val switchTrackStream = mapCurrentPlayer { it.getPlayerEvents().switchTrackStream }

    val isPlayingStream = mapCurrentPlayer { it.getPlayerEvents().isPlayingStream }

    val audioTrackStream = mapCurrentPlayer { it.audioTrackStream }

    /**
     * Maps function which utilize current player as input transformer
     * to taps into current player
     *
     * @param function function which uses current player to create observable
     */
    fun <T> mapCurrentPlayer(function: (AudioPlayer) -> Observable<T>): Observable<T>
            = playersManager.activePlayerObservable.switchMap { function.invoke(it) }

    /**
     * Maps function which utilize next player as input transformer
     * to taps into next player
     *
     * @param function function which uses next player to create observable
     */
    fun <T> nextPlayerEvent(function: (AudioPlayer) -> Observable<T>): Observable<T>
            = playersManager.secondaryPlayerObservable.switchMap { function.invoke(it) }
}
