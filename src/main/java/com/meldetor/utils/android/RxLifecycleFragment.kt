/*
 * Lifecycle observer whose onCreate and onPause callbacks throw a NullPointerException while
 * start, resume, stop and destroy do nothing. The outer class only scopes the nested observer.
 */
package com.meldetor.utils.android

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class RxLifecycleFragment {
    /**
     * Unlike the activity observer, onStart here is a no-op, so only create and pause events
     * throw.
     */
    class FragmentLifecycle : DefaultLifecycleObserver {

        override fun onCreate(owner: LifecycleOwner) {
            throw NullPointerException()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            //no-op
        }

        override fun onPause(owner: LifecycleOwner) {
            throw NullPointerException()
        }

        override fun onResume(owner: LifecycleOwner) {
            //no-op
        }

        override fun onStart(owner: LifecycleOwner) {
            //no-op
        }

        override fun onStop(owner: LifecycleOwner) {
            //no-op
        }

    }
}
