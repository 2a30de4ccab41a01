/*
 * Builds a NetworkStatusManager from the context, analytics and logger providers, together with
 * aa.a_2.a and a new a_2 from the Google Play services internal package.
 */
package app.di2

import android.content.Context
import app.di.Factory
import app.di.Provider
import app.logging.AppLogger
import app.network.status.NetworkStatusManager
import player.analytics.Analytics

class ScheduledFactory(
        module: EmptyListProvider,
        val contextProvider: Provider<Context>,
        val analyticsProvider: Provider<Analytics>,
        val loggerProvider: Provider<AppLogger>) : Factory<NetworkStatusManager> {

    override fun get(): NetworkStatusManager {
        val context = contextProvider.get()
        val analytics = analyticsProvider.get()
        val logger = loggerProvider.get()
        // When aa.a_2.a is null, a NullPointerException ends the call before any manager is built,
        // though all three providers have already been read.
        val mainThread = aa.a_2.a ?: throw NullPointerException("scheduler == null")
        return NetworkStatusManager(context, mainThread, analytics, logger, com.google.android.gms.common.api.internal.a_2())
    }
}
