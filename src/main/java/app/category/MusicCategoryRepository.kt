/*
 * Loads music categories as reactive streams: the full list, and single categories by id. Both go
 * through CacheOrRequest, which pairs a service call with a cache made by ApiCallFactory. Both are
 * converted with toResponseOrError and wrapped by withAuthToken using authDao. Single categories
 * reach callers through the inherited per-id cache.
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
import cache.MusicCategoryToken
import rx.Observable
import sync.cache.CacheOrRequest
import sync.cache.Response2
import request.unwrap
import result.LoadResult
import java.util.concurrent.TimeUnit
import scheduling.Scheduler
import zumba.com.syncplay.api.MusicApiService
import zumba.com.syncplay.api.model.MusicCategory

class MusicCategoryRepository(
        cacheMaker: ApiCallFactory,
        networkObservableProvider: NetworkObservableProvider,
        authDao: AuthDao,
        networkScheduler: Scheduler,
        val service: MusicApiService
) : CategoryRepository<MusicCategory>(networkScheduler, authDao, cacheMaker, networkObservableProvider) {

    /**
     * Built once when the repository is constructed. The list uses the shared music-categories
     * cache key and type, with 2 hours as its time argument. It is passed through
     * switchOnNetworkChange together with the network provider and networkScheduler.
     */
    val categories: Observable<LoadResult<Response2<List<MusicCategory>>>> =
            switchOnNetworkChange(1, networkObservableProvider,
                    CacheOrRequest(service.getMusicCategories(),
                            cacheMaker.createCache(CacheKeys.musicCategoriesKey.key, CacheKeys.musicCategoriesKey.type),
                            networkScheduler, 2L, TimeUnit.HOURS)
                            .observe()
                            .toResponseOrError(),
                    networkScheduler)
                    .withAuthToken(authDao)


     override fun fetchCategory(categoryId: Long): Observable<LoadResult<MusicCategory>> {
         // Only creates the service call here. The request itself is driven by CacheOrRequest.
         val musicCategory = service.getMusicCategory(categoryId)
         // The key is derived from the id with a music-specific prefix, so each id gets its own
         // cache entry. Music and video entries also stay apart.
         val key = KeyFormatter.format(categoryId, "music_category_id_")
         val type = MusicCategoryToken().type
         // Uses 1 hour as the time argument, against 2 for the list. The result is unwrapped
         // before error conversion, which the list stream does not do.
         return CacheOrRequest(musicCategory, cacheMaker.createCache(key, type),
                         networkScheduler, 1L, TimeUnit.HOURS)
                 .observe()
                 .unwrap()
                 .toResponseOrError()
                 .withAuthToken(authDao)
                 .replay(1)
                 .refCount()
     }

}
