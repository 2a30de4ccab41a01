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
}
