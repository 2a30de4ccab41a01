package ui.adapteritems

import rx.Observable
import zumba.com.syncplay.api.model.Video

abstract class BaseVideoAdapterItem : BaseAdapterItem() {

    abstract val video: Video
    abstract fun onVideoClick()
    abstract fun onMoreClick()
    abstract val isFavoriteObservable: Observable<Boolean>
    open val isSelectMode: Boolean get() = false
    /**
     * Unlike the music base, swipe handling is required of every subclass.
     */
    abstract fun onSwipe()

    /**
     * The row's actions as the view holder names them: the info button, the row itself and the
     * favourite (swipe) button.
     */
    fun onInfoActionPerformed() = onMoreClick()
    fun onActionPerformed() = onVideoClick()
    fun onFavoriteActionPerformed() = onSwipe()

    /** Whether the video is a favourite (isFavoriteObservable). */
    val favoriteObservable: Observable<Boolean>
        get() = isFavoriteObservable
}
