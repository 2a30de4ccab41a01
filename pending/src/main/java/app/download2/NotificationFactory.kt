package app.download2

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider
import dagger.internal.Preconditions
import app.network.status.NetworkStatusManager

/**
 * Serves two bindings by id: 0 builds a DownloadNotificationManager from a Context, any other id
 * returns the provided NetworkStatusManager after checkProvided.
 */
class NotificationFactory : Factory<Any> {

    constructor(contextProvider: Provider<*>) {
        this.id = 0
        this.provider = contextProvider
    }

    constructor(module: Any?, managerInput: Provider<*>) {
        this.id = 1
        this.provider = managerInput
    }

    val provider: Provider<*>

    val id: Int

    override fun get(): Any {
        when (this.id) {
            0 -> return DownloadNotificationManager(context = provider.get() as Context)
            else -> {
                val networkStatusManager = provider.get() as NetworkStatusManager
                Preconditions.checkNotNullFromProvides(networkStatusManager)
                return networkStatusManager
            }
        }
    }
}
