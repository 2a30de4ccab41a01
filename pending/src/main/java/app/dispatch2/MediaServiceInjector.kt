package app.dispatch2

import android.content.ComponentCallbacks
import di.AppComponent
import inject.InstanceProvider
import notifications.NotificationConfig
import shared.FeatureGate
import zumba.com.syncplay.audio.MediaService

class MediaServiceInjector : dagger.android.a_2 {
    var component: Any? = null
    var provider: Any? = null

    /**
     * component and provider must be set before injection. A null in either makes the casts throw.
     */
    override fun b(callbacks: ComponentCallbacks?) {
        val target = callbacks as MediaService
        val component = component as AppComponent
        target.sessionHolder = component.sessionHolderProvider.get()

        val notificationConfig = (provider as InstanceProvider).get() as NotificationConfig
        target.notificationConfig = notificationConfig

        val featuresManager = component.cookieProvider.get()
        target.featuresManager = FeatureGate(featuresManager)

        target.logger = component.resourcesProvider.get()
    }

    /**
     * Drops both references, so any injection after this throws.
     */
    fun clear() {
        component = null
        provider = null
    }
}
