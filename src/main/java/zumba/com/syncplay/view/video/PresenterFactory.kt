package zumba.com.syncplay.view.video

import app.video.VideoRepository
import audioplayback.AudioSessionWrapper as AudioSession
import dagger.internal.Factory
import favorites.VideoFavoritesRepository
import javax.inject.Provider
import player.VideoPlaybackController
import rx.Scheduler

/** Dagger factory of the video screen's [VideoPresenter], built by [VideoPlayerActivity.VideoPlayerModule]. */
class PresenterFactory(
    val module: VideoPlayerActivity.VideoPlayerModule,
    val videoRepositoryProvider: Provider<VideoRepository>,
    val videoSessionProvider: Provider<VideoPlaybackController>,
    val audioSessionProvider: Provider<AudioSession>,
    val uiSchedulerProvider: Provider<Scheduler>,
    val favoritesProvider: Provider<VideoFavoritesRepository>
) : Factory<VideoPresenter> {

    override fun get(): VideoPresenter = module.providePresenter(
        videoRepositoryProvider.get(),
        videoSessionProvider.get(),
        audioSessionProvider.get(),
        uiSchedulerProvider.get(),
        favoritesProvider.get()
    )
}
