/*
 * Binds one Music track to the row-click, more and optional swipe listeners, and to observables
 * for favourite state, the session track and song progress. Content matches by music id, while
 * item identity needs whole-Music equality. Clicks forward the Music itself, and a swipe forwards
 * only music.id.
 */
package ui.adapteritems

import com.meldetor.player.audio.model.AudioTrack
import app.list.ListItem
import rx.Observable
import listener.ClickListener
import zumba.com.syncplay.api.model.Music

data class MusicAdapterItem(
    override val music: Music,
    val musicClick: ClickListener<Music>,
    val moreClick: ClickListener<Music>,
    override val isFavoriteObservable: Observable<Boolean>,
    override val sessionTrackObservable: Observable<AudioTrack?>,
    override val songProgress: Observable<Float?>,
    val swipeAction: ClickListener<String>? = null,
    override val isSelectMode: Boolean = false
) : BaseMusicAdapterItem() {

    override fun isSameContentAs(item: ListItem) =
        item is MusicAdapterItem && item.music.id == music.id

    /**
     * Expects a MusicAdapterItem, because the unchecked cast throws ClassCastException for other
     * types.
     */
    override fun isSameItemAs(item: ListItem) = music == (item as MusicAdapterItem).music

    override fun onMoreClick() = moreClick.onNext(music)

    override fun onMusicClick() = musicClick.onNext(music)

    /**
     * When swipeAction is null, a swipe does nothing.
     */
    override fun onSwipe() {
        swipeAction?.onNext(music.id)
    }
}
