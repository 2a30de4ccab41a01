/*
 * Wraps one playlist song and its video as a list row, turning taps on the row and on its more
 * button into emissions on the two given click listeners. List diffing relies on the two
 * comparison methods, and the hand-written hashCode and toString cover every constructor property
 * plus the fixed select-mode flag.
 */
package app.playlist2

import app.clicks.ClickListener
import app.list.ListItem
import rx.Observable
import ui.adapteritems.BaseVideoAdapterItem
import zumba.com.syncplay.api.model.PlaylistSong
import zumba.com.syncplay.api.model.Video

data class PlaylistVideoAdapterItem(
    override val video: Video,
    val song: PlaylistSong,
    val videoClick: ClickListener<Video>,
    val actionItemClick: ClickListener<PlaylistSong>,
    override val isFavoriteObservable: Observable<Boolean>,
    val canBePlayed: Observable<Boolean>
): BaseVideoAdapterItem() {

    override val isSelectMode: Boolean
        get() = false

    override fun onVideoClick() {
        videoClick.onNext(video)
    }

    override fun onMoreClick() {
        actionItemClick.onNext(song)
    }

    override fun onSwipe() {
    }

    override fun isSameContentAs(item: ListItem): Boolean {
        // Items of another type never match; otherwise only the song ids are compared.
        return item is PlaylistVideoAdapterItem && item.song.id == song.id
    }

    override fun isSameItemAs(item: ListItem): Boolean {
        // The cast throws ClassCastException for an item of another type; a match then needs the
        // whole song to be equal.
        val (_, song1) = item as PlaylistVideoAdapterItem
        return song == song1
    }

    // The constant isSelectMode flag takes part in the hash and the text form.
    override fun hashCode(): Int {
        var result = video.hashCode()
        result = result * 31 + song.hashCode()
        result = result * 31 + videoClick.hashCode()
        result = result * 31 + actionItemClick.hashCode()
        result = result * 31 + isFavoriteObservable.hashCode()
        result = result * 31 + isSelectMode.hashCode()
        result = result * 31 + canBePlayed.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlaylistVideoAdapterItem(video=$video, song=$song, videoClick=$videoClick, actionItemClick=$actionItemClick" +
            ", isFavoriteObservable=$isFavoriteObservable, isSelectMode=$isSelectMode, canBePlayed=$canBePlayed)"
    }
}
