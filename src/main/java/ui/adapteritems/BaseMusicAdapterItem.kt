package ui.adapteritems

import com.meldetor.player.audio.model.AudioTrack
import rx.Observable
import zumba.com.syncplay.api.model.Music

abstract class BaseMusicAdapterItem : BaseAdapterItem() {
    /**
     * Select mode is off by default and swipe does nothing unless a subclass overrides.
     */
    open val isSelectMode: Boolean get() = false
    abstract val music: Music
    abstract fun onMusicClick()
    abstract fun onMoreClick()
    /**
     * Track and progress streams may emit null.
     */
    abstract val sessionTrackObservable: Observable<AudioTrack?>
    abstract val songProgress: Observable<Float?>
    abstract val isFavoriteObservable: Observable<Boolean>
    open fun onSwipe() {}

    /**
     * The row's actions as the view holder names them: the info button, the row itself and the
     * favourite (swipe) button.
     */
    fun onInfoActionPerformed() = onMoreClick()
    fun onEditPlaylistActionPerformed() = onMusicClick()
    fun onFavoriteActionPerformed() = onSwipe()

    /** Whether the music is a favourite (isFavoriteObservable). */
    val favoriteObservable: Observable<Boolean>
        get() = isFavoriteObservable
}
