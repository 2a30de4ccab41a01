package app.user

import app.cache.callbacks.ServiceAdapter
import app.fetch.UserFetcher
import rxresponse.Outcome as LoadResult
import app.logging.AppLogger
import app.network.ApiCallFactory
import rx.Scheduler as AppScheduler
import rx.subjects.PublishSubject as EventSubject
import app.usecase.SaveUserAction
import qualarel.com.zumbacommons.api.model.UserResponse
import qualarel.com.zumbacommons.api.service.UserApi
import qualarel.com.zumbacommons.extensions.toResponseOrError
import rx.Observable

// Loads the current user from the API and/or the local user cache, depending on the fetch strategy
class UserRepository(
    val userApi: UserApi,
    val uiScheduler: AppScheduler,
    val networkScheduler: AppScheduler,
    val saveUser: SaveUserAction,
    cacheProvider: ApiCallFactory,
    logger: AppLogger
) {

    /**
     * Each repository owns one UserCache, built from cacheProvider under the "user" key.
     */
    val userCache: UserCache
    val responseSubject: EventSubject<Any> = EventSubject.create()

    init {
        val userCache = UserCache(cacheProvider, logger)
        this.userCache = userCache
    }

    fun fetchUser(source: FetchStrategy): Observable<LoadResult<UserResponse>> {
        val callback = UserFetcher(this, 1)
        val subscription = Observable.create(callback)
        // The strategy is bound here. SourceFetchFunction type 0 casts each emitted value to
        // UserCache.
        val function = FlatMapFunction(SourceFetchFunction(0, source, this), 0)
        // The API call runs on networkScheduler; results are delivered on uiScheduler.
        val result = subscription.flatMap(function).observeOn(this.uiScheduler)
        return result
    }

    fun requestUser(): Observable<LoadResult<UserResponse>> {
        val call = this.userApi.user()
        val callback = UiActionHandler(this, 0)
        // The user is saved as a side effect before the response is mapped to a result or error.
        val result = call.doOnNext(ServiceAdapter(callback, 1))
            .subscribeOn(this.networkScheduler)
        return toResponseOrError(result)
    }
}
