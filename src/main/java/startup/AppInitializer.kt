package startup

import android.app.Service
import dagger.android.AndroidInjection

/** Sets up the app state a service needs when it is created: its members are injected. */
object AppInitializer {
    fun initialize(service: Service) = AndroidInjection.inject(service)
}
