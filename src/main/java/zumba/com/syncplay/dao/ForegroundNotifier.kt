/*
 * Turns each resume event of the observed lifecycle into an emission on a subject that other code
 * subscribes to. Every other lifecycle callback is empty.
 */
package zumba.com.syncplay.dao

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import rx.subjects.PublishSubject
import timber.log.Timber

class ForegroundNotifier : DefaultLifecycleObserver {

    /**
     * A PublishSubject keeps no past values, so only subscribers attached before a resume receive
     * it.
     */
    val foregroundSubject: PublishSubject<Any> = PublishSubject.create()

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
        // The emitted object carries no data; only the event's arrival matters.
        foregroundSubject.onNext(Any())
        Timber.tag("ForegroundNotifier")
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }
}
