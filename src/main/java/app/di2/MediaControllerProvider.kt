/*
 * Builds a VideoPlayerViewModel from a media source, the UI scheduler, a cast manager, the session
 * controller and an ExoPlayerAdapter. The adapter comes from VideoPlayerProvider, so each get()
 * call here also builds a new ExoPlayer through that factory.
 */
package app.di2

import app.music.player.PlayerSessionController
import app.cast2.CastManager
import inject.Factory
import inject.Provider
import app.media2.SourceProvider
import reactive.Scheduler
import player.VideoPlayerViewModel

class MediaControllerProvider(
    val mediaAdminProvider: Provider<SourceProvider>,
    val uiSchedulerProvider: Provider<Scheduler>,
    val googleCastProvider: Provider<CastManager>,
    val castHelperProvider: Provider<PlayerSessionController>,
    val videoExoPlayerProvider: VideoPlayerProvider
) : Factory<VideoPlayerViewModel> {
    override fun get(): VideoPlayerViewModel {
        val mediaSource = mediaAdminProvider.get()
        val uiScheduler = uiSchedulerProvider.get()
        val castManager = googleCastProvider.get()
        val castHelper = castHelperProvider.get()
        val exoPlayerAdapter = videoExoPlayerProvider.get()
        // The session controller is passed before the cast manager, the reverse of the order in
        // which they are fetched above.
        return VideoPlayerViewModel(
            mediaSource,
            uiScheduler,
            castHelper,
            castManager,
            exoPlayerAdapter
        )
    }

}
