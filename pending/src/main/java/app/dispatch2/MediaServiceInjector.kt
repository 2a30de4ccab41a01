package app.dispatch2

import android.content.ComponentCallbacks
import app.di.AppComponent
import app.notification.NotificationConfig
import dagger.android.AndroidInjector
import javax.inject.Provider
import zumba.com.syncplay.audio.MediaService

class MediaServiceInjector : AndroidInjector<ComponentCallbacks> {
    @JvmField var component: Any? = null
    @JvmField var provider: Any? = null

    /**
     * component and provider must be set before injection. A null in either makes the casts throw.
     */
    override fun inject(callbacks: ComponentCallbacks) {
        val target = callbacks as MediaService
        val component = component as AppComponent
        target.sessionHolder = component.mediaSessionHolder.get()

        val notificationConfig = (provider as Provider<*>).get() as NotificationConfig
        target.notificationConfig = notificationConfig

        target.featuresManager = component.featureFlagManagerProvider.get()

        target.logger = component.logger2.get()
    }

    /**
     * Drops both references, so any injection after this throws.
     */
    fun clear() {
        component = null
        provider = null
    }
}
