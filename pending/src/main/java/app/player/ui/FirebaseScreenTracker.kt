package app.player.ui

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseScreenTracker : ScreenTracker {

    /**
     * Both methods log a screen_view event with a single parameter, screen_name or screen_class,
     * never both.
     */
    override fun trackScreenName(name: String) {
        val analytics = getTracker()
        val bundle = P.a_2.a(Pair("screen_name", name))
        analytics.a.zzh("screen_view", bundle)
    }

    override fun trackScreenClass(className: String) {
        val analytics = getTracker()
        val bundle = P.a_2.a(Pair("screen_class", className))
        analytics.a.zzh("screen_view", bundle)
    }

    companion object {
        @JvmStatic
        fun getTracker(): FirebaseAnalytics {
            // Creates the shared analytics instance once, guarded by double-checked locking
            if (Q6.a_2.a == null) {
                synchronized(Q6.a_2.b) {
                    if (Q6.a_2.a == null) {
                        val app = K6.f_2.e()
                        app.b()
                        Q6.a_2.a = FirebaseAnalytics.getInstance(app.a)
                    }
                }
            }
            // The locked block above assigns the field whenever it was null, so it is set by this
            // point.
            return Q6.a_2.a!!
        }
    }
}
