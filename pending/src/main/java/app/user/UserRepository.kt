package app.user

import app.cache.callbacks.ServiceAdapter
import rxresponse.Outcome as LoadResult
import app.logging.AppLogger
import app.network.ApiCallFactory
import rx.Scheduler as AppScheduler
import rx.subjects.PublishSubject as EventSubject
import qualarel.com.zumbacommons.api.model.UserResponse
import qualarel.com.zumbacommons.api.service.UserApi
import qualarel.com.zumbacommons.extensions.toResponseOrError
import rx.Observable

// Loads the current user from the API and/or the local user cache, depending on the fetch strategy
class UserRepository(
    val userApi: UserApi,
    val uiScheduler: AppScheduler,
    val networkScheduler: AppScheduler,
    val saveUser: (UserResponse) -> Unit,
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
        // Emits this repository's UserCache to each subscriber.
        val subscription = Observable.fromCallable { userCache }
        // The strategy is bound here. SourceFetchFunction type 0 casts each emitted value to
        // UserCache.
        val function = SourceFetchFunction(0, source, this)
        // The API call runs on networkScheduler; results are delivered on uiScheduler.
        @Suppress("UNCHECKED_CAST")
        val result = subscription.flatMap { function(it) as Observable<LoadResult<UserResponse>> }.observeOn(this.uiScheduler)
        return result
    }

    fun requestUser(): Observable<LoadResult<UserResponse>> {
        val call = this.userApi.user()
        val callback = UiActionHandler(this, 0)
        // The user is saved as a side effect before the response is mapped to a result or error.
        val result = call.doOnNext(ServiceAdapter(callback, 1)::call_2)
            .subscribeOn(this.networkScheduler)
        return result.toResponseOrError()
    }
}
