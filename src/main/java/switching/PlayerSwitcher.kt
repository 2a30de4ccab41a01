package switching

import androidx.media3.cast.CastPlayer
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import rx.subjects.BehaviorSubject

/**
 * Moves video playback between the local player and the cast player. The selected player takes
 * over the items of the player in use, starting at the given index (at the current position when
 * that item is the one playing), and keeps its play/pause state; the player left behind stops.
 */
class PlayerSwitcher(val localPlayer: Player, private val castPlayer: CastPlayer?) {

    /** The player in use; starts with the local one. */
    val currentPlayer: BehaviorSubject<Player> = BehaviorSubject.create(localPlayer)

    /** The cast player while a cast session is available, else null. */
    fun currentCastPlayer(): Player? = castPlayer?.takeIf { it.isCastSessionAvailable }

    fun select(player: Player, index: Int) {
        val previous = currentPlayer.value
        if (previous === player) {
            return
        }
        val items = ArrayList<MediaItem>()
        for (i in 0 until previous.mediaItemCount) {
            items.add(previous.getMediaItemAt(i))
        }
        val position = if (previous.playbackState != Player.STATE_ENDED && index == previous.currentMediaItemIndex) {
            previous.currentPosition
        } else {
            C.TIME_UNSET
        }
        val playWhenReady = previous.playWhenReady
        previous.stop()

        currentPlayer.onNext(player)
        if (items.isNotEmpty()) {
            player.setMediaItems(items, index, position)
            player.playWhenReady = playWhenReady
            player.prepare()
        }
    }
}
