/*
 * Serves two bindings, and the constructor used fixes the id. Id 0 builds a new
 * DownloadNotificationManager from the provided Context on every get(), which registers its
 * channels again each time. Any other id returns the provided NetworkStatusManager after
 * ProvidedChecks.checkProvided.
 */
package app.download2

import android.content.Context
import binding.BindingFactory
import binding.BindingProvider
import checks.ProvidedChecks
import app.network.status.NetworkStatusManager

class NotificationFactory : BindingFactory<Any> {

    /**
     * The context-only constructor selects id 0.
     */
    constructor(contextProvider: BindingProvider<*>) {
        this.id = 0
        this.provider = contextProvider
    }

    /**
     * The two-argument constructor selects id 1; the module argument is not stored.
     */
    constructor(module: Any?, managerInput: BindingProvider<*>) {
        this.id = 1
        this.provider = managerInput
    }

    val provider: BindingProvider<*>

    val id: Int

    override fun get(): Any {
        when (this.id) {
            0 -> return DownloadNotificationManager(context = provider.get() as Context)
            else -> {
                val networkStatusManager = provider.get() as NetworkStatusManager
                ProvidedChecks.checkProvided(networkStatusManager)
                return networkStatusManager
            }
        }
    }
}
