/*
 * Assembles an AudioPlayer from twelve providers, each read once per get call. Two helpers are
 * built inline rather than injected: a NextTrackResolver from the network status, track filter and
 * logger, and a LoggerHolder around that same logger. The one Logger2 value is thus shared by the
 * player, the resolver and the holder. The playersManager and musicAccessibility factories are
 * kept under their Provider views of PlayersManager and TrackFilter.
 */
package app.di2

import app.audio.player.PlaybackControls
import app.audio.player.PlayersManager
import app.audio.player.AudioPlayer
import app.di.Factory
import app.di.Provider
import app.log.Logger2
import app.media2.SourceProvider
import app.media2.TrackFilter
import app.velvetec.StorageResolver
import app.network.status.InternetStatusSource
import app.music.player.PlayerSessionController
import app.music.player.LoggerHolder
import app.player.PlayerModule
import app.player.NextTrackResolver
import audio.player.engine.SessionOptionsCache
import player.PlayerControls

class PlayerFactory(module: PlayerModule, val uiScheduler: Provider<zc.h_2>, val computationScheduler: Provider<zc.h_2>, val networkStatus: Provider<InternetStatusSource>, playersManager: PlayersManagerFactory, val mediaAdmin: Provider<SourceProvider>, val musicFilesManager: Provider<StorageResolver>, musicAccessibility: MusicAccessibilityFactory, val audioController: Provider<PlaybackControls>, val videoController: Provider<PlayerControls>, val logger: Provider<Logger2>, val castHelper: Provider<PlayerSessionController>, val playerOptions: Provider<SessionOptionsCache>) : Factory<AudioPlayer> {

    /**
     * The assignment compiles only because PlayersManagerFactory is a Provider of PlayersManager.
     */
    val playersManager: Provider<PlayersManager> = playersManager

    /**
     * The assignment compiles only because MusicAccessibilityFactory is a Provider of TrackFilter.
     */
    val musicAccessibility: Provider<TrackFilter> = musicAccessibility

    override fun get(): AudioPlayer {
        val android = uiScheduler.get()
        val rxjava = computationScheduler.get()
        // The network status goes only into the NextTrackResolver, not straight into AudioPlayer.
        val status = networkStatus.get()
        val audioPlayer = playersManager.get()
        val provider = mediaAdmin.get()
        val resolver = musicFilesManager.get()
        val musicDownloadManagerAdapter = musicAccessibility.get()
        val audioPlayerPlaybackControls = audioController.get()
        val impl = videoController.get()
        val appLogger = logger.get()
        val playerSessionController = castHelper.get()
        val sessionOptionsCache = playerOptions.get()
        // Argument order is both schedulers, then manager, source, storage, resolver, both
        // controls, logger, session controller, options and LoggerHolder.
        return AudioPlayer(android, rxjava, audioPlayer, provider, resolver, NextTrackResolver(status, musicDownloadManagerAdapter, appLogger), audioPlayerPlaybackControls, impl, appLogger, playerSessionController, sessionOptionsCache, LoggerHolder(appLogger))
    }
}
