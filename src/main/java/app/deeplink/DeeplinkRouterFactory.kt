package app.deeplink

import android.app.Activity
import app.repository.MusicRepository
import app.ui.main.NavigationController
import audioplayback.AudioSessionWrapper
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The main activity's DeeplinkRouter binding. The providers are resolved only when the router is
 * built, so MainActivityInjector can wrap this factory in a double check.
 */
class DeeplinkRouterFactory(
    val activityProvider: Provider<out Activity>,
    val audioSessionProvider: Provider<AudioSessionWrapper>,
    val musicDaoProvider: Provider<MusicRepository>,
    val navControllerProvider: Provider<NavigationController>,
    val deeplinkHandlerProvider: Provider<DeeplinkUriEmitter>
) : Factory<DeeplinkRouter> {
    override fun get(): DeeplinkRouter = DeeplinkRouter(
        activityProvider.get(),
        audioSessionProvider.get(),
        musicDaoProvider.get(),
        navControllerProvider.get(),
        deeplinkHandlerProvider.get()
    )
}
