package schedulers

import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers

/** The RxJava 1 scheduler of the UI thread, under the name PlaylistViewHolder uses. */
object UiSchedulers {
    /** Android's main thread. */
    fun main(): Scheduler = AndroidSchedulers.mainThread()
}
