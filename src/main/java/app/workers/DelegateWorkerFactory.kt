/*
 * Builds one of two objects on each get() call, chosen by the constructor used: the one-argument
 * form yields a LogoutWorkerFactory, the two-argument form a MaintenanceInterceptor, each wrapping
 * the value read from delegate.
 */
package app.workers

import app.cache.playservices.SyncInterceptorStream
import app.di.Factory
import app.di.Provider
import app.di2.AppModule
import network.MaintenanceInterceptor
import app.repository.TokenSyncManager

/** Creates a [LogoutWorkerFactory] or a [MaintenanceInterceptor], depending on the constructor used. */
class DelegateWorkerFactory : Factory<Any> {
    val kind: Int
    val delegate: Provider<*>

    constructor(delegate: Provider<*>) {
        kind = 0
        this.delegate = delegate
    }

    constructor(
        module: AppModule,
        delegate: Provider<*>
    ) {
        kind = 1
        this.delegate = delegate
    }

    override fun get(): Any {
        // Any kind other than 0 takes the else branch, and a provider value of the wrong type
        // fails its cast with ClassCastException.
        when (kind) {
            0 -> {
                val tokenDao = delegate.get() as TokenSyncManager
                return LogoutWorkerFactory(tokenDao)
            }
            else -> {
                val maintenanceManager = delegate.get() as SyncInterceptorStream
                return MaintenanceInterceptor(maintenanceManager)
            }
        }
    }
}
