package zumba.com.syncplay.view.video

import audio.AudioSession
import dagger.internal.Factory
import database.VideoDao
import javax.inject.Provider
import player.VideoPlaybackController
import rx.Scheduler

/** Dagger factory of the video screen's [VideoPresenter], built by [VideoPlayerActivity.VideoPlayerModule]. */
class PresenterFactory(
    val module: VideoPlayerActivity.VideoPlayerModule,
    val videoDaoProvider: Provider<VideoDao>,
    val videoSessionProvider: Provider<VideoPlaybackController>,
    val audioSessionProvider: Provider<AudioSession>,
    val uiSchedulerProvider: Provider<Scheduler>
) : Factory<VideoPresenter> {

    override fun get(): VideoPresenter = module.providePresenter(
        videoDaoProvider.get(),
        videoSessionProvider.get(),
        audioSessionProvider.get(),
        uiSchedulerProvider.get()
    )
}
