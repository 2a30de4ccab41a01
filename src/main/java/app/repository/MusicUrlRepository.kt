/*
 * Resolves a playable Uri for a music id, memoizing one request object per id. Each request reads
 * a ten-minute cache entry named after the id or asks the API. It then takes the first item's
 * asset URL, parses it into a Uri, wraps it as a LoadResult and delivers it on the UI scheduler.
 */
package app.repository

import android.net.Uri
import app.network.ApiCallFactory
import app.preferences.AppPreferences
import app.result.LoadResult
import app.scheduling.Scheduler
import qualarel.com.zumbacommons.extensions.toResponseOrError
import cache.StringToken
import app.cache.playservices.MemoCache
import rx.Observable
import sync.cache.CacheOrRequest
import sync.cache.unwrap
import zumba.com.syncplay.api.MusicApiService
import java.util.concurrent.TimeUnit

class MusicUrlRepository(val apiService: MusicApiService,
                         val networkScheduler: Scheduler,
                         val uiScheduler: Scheduler,
                         val appPreferences: AppPreferences,
                         val cacheMaker: ApiCallFactory) {

    val urlCache = MemoCache { musicId: Long -> MusicUrlRequest(musicId) }

    inner class MusicUrlRequest(musicId: Long) {
        /**
         * getDeviceId2() must not be null here, because the !! throws while the request object is
         * being constructed.
         */
        val musicUrl: Observable<LoadResult<Uri>> = CacheOrRequest(
                apiService.getMusicUrl(musicId, appPreferences.getDeviceId2()!!)
                        .map { it.first().assetUrl },
                cacheMaker.createCall("music_asset_url_$musicId", StringToken().type),
                networkScheduler, 10, TimeUnit.MINUTES)
                .cacheOrRequest()
                .unwrap()
                .map { Uri.parse(it) }
                .toResponseOrError().observeOn(uiScheduler)
    }

}
