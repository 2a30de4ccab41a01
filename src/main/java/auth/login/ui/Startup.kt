package auth.login.ui

import android.app.Application
import app.search.BootstrapLoader
import com.facebook.appevents.AppEventsLogger
import metrics.Analytics

/**
 * Marks the app as active for Facebook's app events when the login screen is created.
 */
class Startup(private val app: Application, private val bootstrap: BootstrapLoader) : Analytics {
    override fun onCreate() {
        bootstrap.load()
        AppEventsLogger.activateApp(app)
    }
}
