/*
 * Lifecycle observer whose onCreate, onPause and onStart callbacks each throw a
 * NullPointerException while onResume, onStop and onDestroy do nothing. The outer class holds no
 * members of its own and only scopes the nested observer.
 */
package com.meldetor.utils.android

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class RxLifecycleActivity {
    /**
     * Registering it on a lifecycle makes the owner's next create, start or pause event throw.
     */
    class ActivityLifecycle : DefaultLifecycleObserver {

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
            throw NullPointerException()
        }

        override fun onStop(owner: LifecycleOwner) {
            //no-op
        }

    }

}
