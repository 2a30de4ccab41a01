/*
 * Sends screen views to Firebase Analytics. Each call logs a "screen_view" event whose bundle
 * holds only the screen name or only the class name. All calls share one FirebaseAnalytics
 * instance, created on first use from the default FirebaseApp.
 */
package app.player.ui

import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseScreenTracker : ScreenTracker {

    override fun trackScreenName(name: String) {
        val analytics = getTracker()
        val bundle = Bundle().apply { putString("screen_name", name) }
        analytics.logEvent("screen_view", bundle)
    }

    override fun trackScreenClass(className: String) {
        val analytics = getTracker()
        val bundle = Bundle().apply { putString("screen_class", className) }
        analytics.logEvent("screen_view", bundle)
    }

    companion object {
        /**
         * Volatile, so a thread that skips the lock still sees an instance another thread has
         * written.
         */
        @Volatile
        private var tracker: FirebaseAnalytics? = null
        private val lock = Any()

        @JvmStatic
        fun getTracker(): FirebaseAnalytics {
            // Creates the shared analytics instance once, guarded by double-checked locking
            if (tracker == null) {
                synchronized(lock) {
                    if (tracker == null) {
                        // FirebaseApp.getInstance() throws IllegalStateException if the default
                        // app has not been initialized.
                        val app = FirebaseApp.getInstance()
                        tracker = FirebaseAnalytics.getInstance(app.applicationContext)
                    }
                }
            }
            return tracker!!
        }
    }
}
