package app.module

import app.modules.AppModule
import app.player.ui.FirebaseScreenTracker
import app.player.ui.ScreenTracker
import dagger.internal.Factory

/**
 * The app module's ScreenTracker binding: screen views go to Firebase Analytics. The activity
 * injectors wrap it in their own single-check provider.
 */
class ScreenTrackerFactory(val module: AppModule) : Factory<ScreenTracker> {
    override fun get(): ScreenTracker = FirebaseScreenTracker()
}
