package events

import android.app.Application
import app.search.BootstrapLoader
import com.facebook.appevents.AppEventsLogger

/**
 * Builds the Facebook app-events logger of the application.
 */
class EventLoggerFactory(private val app: Application) {
    fun createEventLogger(): AppEventsLogger {
        BootstrapLoader(app).load()
        return AppEventsLogger.newLogger(app)
    }
}
