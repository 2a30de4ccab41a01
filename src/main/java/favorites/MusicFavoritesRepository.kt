/*
 * Music favorites backed by MusicApiService: loads the favorite list through a cached call, adds
 * and removes by id, and keeps an ItemCache keyed by each music's id. favoriteToggles lets callers
 * that take an Action1 feed toggledIds, so their toggles run through the base class's
 * flip-then-request flow.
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
import rx.functions.Action1
import zumba.com.syncplay.api.MusicApiService
import zumba.com.syncplay.api.model.AddMusicToFavorites
import zumba.com.syncplay.api.model.Music

class MusicFavoritesRepository(
        networkScheduler: Scheduler,
        uiScheduler: Scheduler,
        authDao: AuthDao,
        private val cacheMaker: ApiCallFactory,
        private val apiService: MusicApiService,
        networkObservableProvider: NetworkObservableProvider) : FavoritesRepository<Music>(networkScheduler, uiScheduler, authDao, networkObservableProvider){

    /**
     * Keyed by id; isFavorite and setSelected must be called with that same id.
     */
    private val cache = ItemCache<Music>({ music -> music.id })

    /**
     * The base class's flows and isFavorite all go through this one instance, so each call must
     * return the same cache.
     */
    override fun getCache(): ItemCache<Music> {
        return this.cache
    }

    /** Each id handed here toggles that music's favorite ([toggledIds]). */
    val favoriteToggles = Action1<String> { id -> toggledIds.onNext(id) }

    override fun fetchFavorites(): Observable<List<Music>> {
         val call = this.apiService.getFavoriteMusic()
         // compose applies a CacheTransformer built from a call made with favoriteMusicKey's key
         // and type to the API observable.
         val compose = call.compose(CacheTransformer(this.cacheMaker.createCall<List<Music>>(CacheKeys.favoriteMusicKey.key, CacheKeys.favoriteMusicKey.type)))
        return compose
    }

    override fun addFavorite(id: String): Observable<ResponseBody> {
        return this.apiService.addMusicToFavorites(AddMusicToFavorites(id))
    }

    override fun removeFavorite(id: String): Observable<ResponseBody> {
        // Removal passes the id plus a fixed second string the API takes; adding wraps the id in
        // AddMusicToFavorites.
        return this.apiService.removeMusicFromFavorites(id, "sync-music")
    }
}
