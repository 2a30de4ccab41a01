/*
 * Fills a MediaService's session holder, notification config, feature manager and logger from the
 * component and provider fields. Both fields must be set before inject is called. A null field
 * makes its cast throw, which is also what happens after clear().
 */
package app.dispatch2

import android.content.ComponentCallbacks
import di.AppComponent
import inject.InstanceProvider
import notifications.NotificationConfig
import dagger.android.AndroidInjector
import zumba.com.syncplay.audio.MediaService

class MediaServiceInjector : AndroidInjector<ComponentCallbacks> {
    @JvmField
    var component: Any? = null
    @JvmField
    var provider: Any? = null

    override fun inject(callbacks: ComponentCallbacks) {
        val target = callbacks as MediaService
        val component = component as AppComponent
        target.sessionHolder = component.sessionHolderProvider.get()

        // The notification config comes from the separate provider field, not from the component.
        val notificationConfig = (provider as InstanceProvider).get() as NotificationConfig
        target.notificationConfig = notificationConfig

        target.featuresManager = component.featureFlagManagerProvider.get()

        target.logger = component.logger2.get()
    }

    /**
     * Dropping both references makes any later inject fail at its casts until they are set again.
     */
    fun clear() {
        component = null
        provider = null
    }
}
