/*
 * Turns each lifecycle start of an observed owner into an event on a publish subject, while every
 * other lifecycle callback does nothing.
 */
package app.repository

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import rx.subjects.PublishSubject as Subject
import timber.log.Timber

class ForegroundObserver : DefaultLifecycleObserver {

    /**
     * This is a PublishSubject, so subscribers only see starts that happen after they subscribe.
     */
    val subject: Subject<Any> = Subject.create<Any>()

    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {

    }

    override fun onStart(owner: LifecycleOwner) {
        subject.onNext(Any())
        Timber.tag("ForegroundNotifier")
    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }
}
