/*
 * Assembles an AudioSession from its injected providers plus a SongLoadErrorProvider made on the
 * spot. Each get() call resolves every dependency once, in the order listed. The results go into
 * the AudioSession constructor by position, so the argument order must match that constructor's
 * parameter order.
 */
package app.di2

import android.content.Context
import app.audio.player.AudioPlayer
import app.audiosession.AudioSession
import app.music.player.PlayerSessionController
import inject.Factory
import inject.Provider
import logging.AppLogger
import app.player3.MediaSessionHolder
import playermodule.PlayerModule
import app.preferences.UserPreferences
import reactive.Scheduler
import app.cast.RemoteRoutes
import songload.SongLoadErrorProvider

class MediaPlayerProvider(
    module: PlayerModule,
    val audioPlayerProvider: Provider<AudioPlayer>,
    val contextProvider: Provider<Context>,
    val userPreferencesProvider: Provider<UserPreferences>,
    val mediaSessionHolderProvider: Provider<MediaSessionHolder>,
    val playlistUpdatesProvider: PlaylistUpdatesProvider,
    val uiSchedulerProvider: Provider<Scheduler>,
    val computationSchedulerProvider: Provider<Scheduler>,
    val remoteRoutesProvider: Provider<RemoteRoutes>,
    val mediaServiceProviderProvider: MediaServiceProviderProvider,
    val castHelperProvider: Provider<PlayerSessionController>,
    val loggerProvider: Provider<AppLogger>
) : Factory<AudioSession> {
    override fun get(): AudioSession {
        val audioPlayer = audioPlayerProvider.get()
        val context = contextProvider.get()
        // Only the access-token update stream reaches the session, not the preferences object
        // itself.
        val userPreferences = userPreferencesProvider.get()
        val mediaSessionHolder = mediaSessionHolderProvider.get()
        // playlistUpdatesProvider and mediaServiceProviderProvider are this package's own factory
        // classes, not Provider instances, but they are resolved through get() in the same way.
        val playlistUpdates = playlistUpdatesProvider.get()
        // Both schedulers share the type Scheduler, so swapping the UI and computation arguments
        // would still compile; keep them in this order.
        val uiScheduler = uiSchedulerProvider.get()
        val computationScheduler = computationSchedulerProvider.get()
        val remoteRoutes = remoteRoutesProvider.get()
        val mediaServiceProvider = mediaServiceProviderProvider.get()
        val castHelper = castHelperProvider.get()
        val logger = loggerProvider.get()
        // A new SongLoadErrorProvider is built on each call, using the same context given to the
        // session.
        return AudioSession(
            audioPlayer,
            context,
            userPreferences.accessTokenUpdates,
            mediaSessionHolder,
            playlistUpdates,
            uiScheduler,
            computationScheduler,
            remoteRoutes,
            mediaServiceProvider,
            SongLoadErrorProvider(context),
            castHelper,
            logger
        )
    }

}
