/*
 * Video favorites backed by VideoApiService: fetches the favorite list through a cached call, adds
 * and removes by id, and keeps an ItemCache keyed by each video's id. getVideoFavorites gives
 * callers the base class's per-id flag under a video-specific name.
 */
package favorites

import app.cache.CacheTransformer
import app.connectivity.NetworkObservableProvider
import app.network.ApiCallFactory
import app.repository.AuthDao
import cache.CacheKeys
import okhttp3.ResponseBody
import rx.Observable
import rx.Scheduler
import zumba.com.syncplay.api.VideoApiService
import zumba.com.syncplay.api.model.AddVideoToFavorites
import zumba.com.syncplay.api.model.Video

class VideoFavoritesRepository(
        networkScheduler: Scheduler,
        uiScheduler: Scheduler,
        authDao: AuthDao,
        private val cacheMaker: ApiCallFactory,
        private val apiService: VideoApiService,
        networkObservableProvider: NetworkObservableProvider) : FavoritesRepository<Video>(networkScheduler, uiScheduler, authDao, networkObservableProvider){

    /**
     * Keyed by id; isFavorite and setSelected must be called with that same id.
     */
    private val cache = ItemCache<Video>({ video -> video.id })

    /**
     * Toggles, loads and isFavorite all read and write through this, so each call must return the
     * same cache instance.
     */
    override fun getCache(): ItemCache<Video> {
        return this.cache
    }

    override fun fetchFavorites(): Observable<List<Video>> {
        // compose applies a CacheTransformer built from a call made with favoriteVideosKey's key
        // and type to the API observable.
        return this.apiService.getFavoriteVideos().compose(CacheTransformer(this.cacheMaker.createCall<List<Video>>(CacheKeys.favoriteVideosKey.key, CacheKeys.favoriteVideosKey.type)))
    }

    override fun addFavorite(id: String): Observable<ResponseBody> {
        // Sends the id wrapped in AddVideoToFavorites, and removal sends the bare id.
        return this.apiService.addVideoToFavorites(AddVideoToFavorites(id))
    }

    override fun removeFavorite(id: String): Observable<ResponseBody> {
        return this.apiService.removeVideoFromFavorites(id)
    }

    /** Whether the video [id] is a favorite ([isFavorite]). */
    fun getVideoFavorites(id: String): Observable<Boolean> = isFavorite(id)
}
