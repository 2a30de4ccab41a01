/*
 * Exposes the music list and the featured music list as LoadResult streams. Each reads its cache
 * entry or requests the API, treating the cache as fresh for one hour, then unwraps the value and
 * turns it into a result. Each stream is rebuilt on network changes through switchOnNetworkChange
 * and resubscribed whenever the auth token changes, so a new token restarts the whole chain.
 */
package app.repository

import app.connectivity.NetworkObservableProvider
import app.network.ApiCallFactory
import app.player.ui.switchOnNetworkChange
import rxresponse.Outcome as LoadResult
import app.scheduling.Scheduler
import qualarel.com.zumbacommons.extensions.toResponseOrError
import cache.CacheKeys
import rx.Observable
import sync.cache.CacheOrRequest
import sync.cache.unwrap
import zumba.com.syncplay.api.MusicApiService
import zumba.com.syncplay.api.model.Featured
import zumba.com.syncplay.api.model.Music
import java.util.concurrent.TimeUnit

class MusicRepository(cacheMaker: ApiCallFactory,
                      networkObservableProvider: NetworkObservableProvider,
                      authDao: AuthDao,
                      val networkScheduler: Scheduler,
                      val musicApiService: MusicApiService) {
    /** The music API (musicApiService). */
    val api: MusicApiService
        get() = musicApiService

    /** The scheduler the API calls run on (networkScheduler). */
    val scheduler: Scheduler
        get() = networkScheduler

    /**
     * withAuthToken wraps the network-switched chain as a whole, so a token change restarts both
     * the network switching and the cache-or-request inside it.
     */
    val musicList: Observable<LoadResult<List<Music>>> = switchOnNetworkChange(1, networkObservableProvider,
            CacheOrRequest(musicApiService.getMusic(),
                    CacheKeys.musicKey.let { cacheMaker.createCall(it.key, it.type) },
                    networkScheduler, 1, TimeUnit.HOURS)
                    .build()
                    .unwrap()
                    .toResponseOrError(),
            networkScheduler)
            .withAuthToken(authDao)

    /**
     * This is the same chain as musicList, but with the featured endpoint and musicFeaturedKey;
     * the two streams share no cache entry and no subscription.
     */
    val featuredMusicList: Observable<LoadResult<List<Featured>>> = switchOnNetworkChange(1, networkObservableProvider,
            CacheOrRequest(musicApiService.getMusicFeatured(),
                    CacheKeys.musicFeaturedKey.let { cacheMaker.createCall(it.key, it.type) },
                    networkScheduler, 1, TimeUnit.HOURS)
                    .build()
                    .unwrap()
                    .toResponseOrError(),
            networkScheduler)
            .withAuthToken(authDao)
}
