package app.video

import app.network.ApiCallFactory
import app.player.ui.switchOnNetworkChange
import app.repository.AuthDao
import app.repository.withAuthToken
import cache.CacheKeys
import network.NetworkObservableProvider
import qualarel.com.zumbacommons.extensions.toResponseOrError
import rx.Observable
import rx.Scheduler
import rxresponse.Outcome as LoadResult
import sync.cache.CacheOrRequest
import sync.cache.unwrap
import zumba.com.syncplay.api.VideoApiService
import zumba.com.syncplay.api.model.Featured
import zumba.com.syncplay.api.model.Video
import java.util.concurrent.TimeUnit

/**
 * The video lists, built like MusicRepository's: the cached copy or a request (one-hour cache),
 * restarted when the network comes back after an error and on each new auth token.
 */
class VideoRepository(val storeFactory: ApiCallFactory,
                      networkObservableProvider: NetworkObservableProvider,
                      authDao: AuthDao,
                      val scheduler: Scheduler,
                      val api: VideoApiService) {

    val videos: Observable<LoadResult<List<Video>>> = switchOnNetworkChange(1, networkObservableProvider,
            CacheOrRequest(api.getVideo(),
                    CacheKeys.videosKey.let { storeFactory.createCall<List<Video>>(it.key, it.type) },
                    scheduler, 1, TimeUnit.HOURS)
                    .build()
                    .unwrap()
                    .toResponseOrError(),
            scheduler)
            .withAuthToken(authDao)

    val featuredVideos: Observable<LoadResult<List<Featured>>> = switchOnNetworkChange(1, networkObservableProvider,
            CacheOrRequest(api.getVideoFeatured(),
                    CacheKeys.videoFeaturedKey.let { storeFactory.createCall<List<Featured>>(it.key, it.type) },
                    scheduler, 1, TimeUnit.HOURS)
                    .build()
                    .unwrap()
                    .toResponseOrError(),
            scheduler)
            .withAuthToken(authDao)

    /** Loads single videos by id, each the cached copy or a request (SwitchFunction kind 6). */
    val videoLoader = VideoLoader(this)

    /** Loads one video of [repository] by id. */
    class VideoLoader(private val repository: VideoRepository) {
        @Suppress("UNCHECKED_CAST")
        fun load(videoId: String): Observable<LoadResult<Video>> =
                app.cache.callbacks.SwitchFunction(repository, 6).invoke(videoId) as Observable<LoadResult<Video>>
    }
}
