/*
 * Loads video categories as reactive streams: the full list, and single categories by id. Both go
 * through CacheOrRequest backed by a cache made by ApiCallFactory. Both are converted with
 * toResponseOrError and wrapped by withAuthToken using authDao. The inherited cache hands out
 * single categories per id.
 */
package app.category

import format.KeyFormatter
import app.network.ApiCallFactory
import online.switchOnNetworkChange
import app.repository.AuthDao
import auth.withAuthToken
import qualarel.com.zumbacommons.extensions.toResponseOrError
import connectivity.NetworkObservableProvider
import cache.CacheKeys
import cache.VideoCategoryToken
import rx.Observable
import sync.cache.CacheOrRequest
import sync.cache.Response2
import request.unwrap
import result.LoadResult
import java.util.concurrent.TimeUnit
import scheduling.Scheduler
import zumba.com.syncplay.api.VideoApiService
import zumba.com.syncplay.api.model.VideoCategory

class VideoCategoryRepository(
        cacheMaker: ApiCallFactory,
        networkObservableProvider: NetworkObservableProvider,
        authDao: AuthDao,
        networkScheduler: Scheduler,
        val service: VideoApiService
) : CategoryRepository<VideoCategory>(networkScheduler, authDao, cacheMaker, networkObservableProvider) {

    /**
     * Created once at construction. The list is cached under the shared video-categories key and
     * type, with 2 hours as the time argument. It is then passed through switchOnNetworkChange
     * with the network provider and networkScheduler.
     */
    val categories: Observable<LoadResult<Response2<List<VideoCategory>>>> =
            switchOnNetworkChange(1, networkObservableProvider,
                    CacheOrRequest(service.getVideoCategories(),
                            cacheMaker.createCache(CacheKeys.videoCategoriesKey.key, CacheKeys.videoCategoriesKey.type),
                            networkScheduler, 2L, TimeUnit.HOURS)
                            .observe()
                            .toResponseOrError(),
                    networkScheduler)
                    .withAuthToken(authDao)

     override fun fetchCategory(categoryId: Long): Observable<LoadResult<VideoCategory>> {
         // Only builds the service call. CacheOrRequest decides when it runs.
         val videoCategory = service.getVideoCategory(categoryId)
         // Each id gets its own key, formed with a video-specific prefix. This keeps video entries
         // apart from music entries and from other ids.
         val key = KeyFormatter.format(categoryId, "video_category_id_")
         val type = VideoCategoryToken().type
         // Uses 1 hour as the time argument, against 2 for the list. Unlike the list, the value is
         // unwrapped before toResponseOrError.
         return CacheOrRequest(videoCategory, cacheMaker.createCache(key, type),
                         networkScheduler, 1L, TimeUnit.HOURS)
                 .observe()
                 .unwrap()
                 .toResponseOrError()
                 .withAuthToken(authDao)
                 .replay(1)
                 .refCount()
     }

}
