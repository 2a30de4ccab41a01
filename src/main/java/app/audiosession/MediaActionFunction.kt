/*
 * Routes one-argument stream callbacks to a step chosen by kind at construction, with payload as
 * the object that step works on. Kinds 0 to 2 build Observables: the media of a playing playlist,
 * the state of the current session, and a cache-then-request stream. Kind 3 updates the caching
 * note of a playlist screen, kind 4 filters music updates, and any other kind logs a home category
 * click. The cache stream sends request errors through ActionAdapter kind 9 to
 * SessionActionFunction kind 4, which sets the stored request time to 0.
 */
package app.audiosession

import app.audiosession.AudioSession as AudioSessionController
import android.util.Log
import player.analytics.Analytics
import android.widget.FrameLayout
import sync.cache.CacheOrRequest
import sync.cache.Data
import sync.cache.RequestType
import com.meldetor.player.audio.model.PlayerMedia
import com.meldetor.player.audio.model.PlaylistContainerMeta
import app.home.HomeViewModel
import app.player3.PlaybackSession as MediaSessionHandle
import app.filters.MusicVideoPair as MusicUpdate
import app.player.ui.KeyValue
import app.playback.BaseMediaService as PlaybackService
import app.playlist3.BasePlaylistViewModel
import app.playlist.PlaylistDetailsFragment
import rx.Observable
import app.ui4.ViewExtensions

class MediaActionFunction(val payload: Any?, val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> this.playlistSongsUpdated(p1 as PlayerMedia?)
        1 -> this.currentPlayerChanged(p1 as MediaSessionHandle?)
        2 -> this.cacheOrRequest(p1)
        3 -> this.showCachingView(p1 as Boolean)
        4 -> {
            val viewModel = this.payload as BasePlaylistViewModel<*>
            // The result is true only for updates the view model does not already match, so
            // matching ones are dropped when this is used as a filter.
            viewModel.matchesSong(p1 as MusicUpdate).not()
        }
        else -> {
            val viewModel = this.payload as HomeViewModel
            val categoryId = p1 as Long
            viewModel.analytics.logEvent(
                Analytics.AnalyticsScreen.HOME,
                "popular_click",
                KeyValue(categoryId, "category_id"),
            )
            // Unit gives the logging branch a value, because every branch of invoke must return
            // one.
            Unit
        }
    }

    private fun playlistSongsUpdated(media: PlayerMedia?): Observable<*> {
        val session = this.payload as AudioSessionController
        return if (media?.mediaContainerMeta is PlaylistContainerMeta) {
            // The is-check passes only for non-null media, so the !! here follows from that
            // branch.
            val playlistMedia = session.mediaRepository.observeMedia((media!!.mediaContainerMeta as PlaylistContainerMeta).id)
            // SessionStateFunction kind 0 turns each Absent into no item and each Present into one
            // media, and concatMap keeps them in order.
            playlistMedia.concatMap { SessionStateFunction(0)(it) as Observable<*> }
        } else {
            Observable.empty<Any?>()
        }
    }

    private fun currentPlayerChanged(mediaSession: MediaSessionHandle?): Observable<*> {
        val service = this.payload as PlaybackService
        service.log("currentMediaSession changed $mediaSession")
        // Without a session, a single null is emitted so downstream still gets a state.
        return if (mediaSession != null) mediaSession.observeState() else Observable.just<Any?>(null)
    }

    private fun cacheOrRequest(cached: Any?): Observable<*> {
        val source = this.payload as CacheOrRequest<Any?>
        val clock = source.clock
        val cacheDuration = source.cacheDuration
        val request = source.request
        // Each request result is stored in the cache before it is handed on.
        val requestResults = request.map { response -> source.cacheCreator.store(response); response }
        val loggedRequest = requestResults.doOnNext { response -> Log.d("CacheOrRequestObservable", "request: $response") }
        val mappedRequest = loggedRequest.map<Data<Any?>> { response -> Data.Response(response, RequestType.REQUEST) }
        val cachedObservable = if (cached != null) {
            Observable.just(cached).doOnNext { value -> Log.d("CacheOrRequestObservable", "cached: $value") }
        } else {
            Observable.empty<Any?>()
        }
        // At this point result emits only the cached value, tagged CACHE, or nothing.
        var result: Observable<Data<Any?>> = cachedObservable.map<Data<Any?>> { value -> Data.Response(value, RequestType.CACHE) }
        // Request again when caching is off, the cached value is stale or nothing is cached
        if (cacheDuration <= 0L ||
            source.lastRequestTime < 0L ||
            clock.now() - source.lastRequestTime >= source.cacheDurationUnit.toMillis(cacheDuration) ||
            cached == null
        ) {
            // Worked case: cacheDuration 5 in minutes gives 300000 ms. With lastRequestTime 1000
            // and now 250000, the age is 249000, so the cached value is returned alone. At now
            // 301000 the age is 300000, so the request is concatenated after the cached value.
            if (cached != null) {
                if (cacheDuration > 0L) {
                    // The time is stored when the stream is built, not when the request answers.
                    source.lastRequestTime = clock.now()
                }
                // doOnError takes an Action1, so ActionAdapter.call(o) runs. Kind 9 is not 19, so
                // it invokes this SessionActionFunction, and kind 4 resets lastRequestTime.
                val resetOnError = SessionActionFunction(source, 4)
                result = Observable.concat(result, mappedRequest.doOnError(ActionAdapter(resetOnError, 9)))
            } else {
                // Nothing is cached, so the request is the only source.
                // A request that ends without a value gives Empty.
                result = mappedRequest.defaultIfEmpty(Data.Empty())
            }
        }
        return result
    }

    private fun showCachingView(cacheSuccess: Boolean) {
        val fragment = this.payload as PlaylistDetailsFragment
        // cacheSuccess is stored on the fragment before the note's visibility is set from it.
        fragment.cacheSuccess = cacheSuccess
        val container: FrameLayout = fragment.binding.containerState.container
        // The caching note is the screen's only reaction to a failed cache (the former
        // FragmentExtensions.onCacheUnavailable exists nowhere in this app).
        // && binds before ||. The container shows only when caching failed and the fragment is not
        // an offline-activity one lacking AVAILABLE_OFFLINE.
        ViewExtensions.setVisible(
            2,
            container,
            !(cacheSuccess || fragment.isFromOfflineActivity && !fragment.hasFeature(PlaylistDetailsFragment.Feature.AVAILABLE_OFFLINE)),
        )
    }
}
