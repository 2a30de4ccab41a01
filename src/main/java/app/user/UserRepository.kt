package app.user

import app.cache.callbacks.ServiceAdapter
import app.cache.functions.doOnNext
import app.loading.LoadResult
import app.logging.AppLogger
import app.network.ApiCallFactory
import app.schedulers.AppScheduler
import app.subjects.EventSubject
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

    /** The user API (userApi). */
    val api: UserApi
        get() = userApi

    /** The scheduler the API calls run on (networkScheduler). */
    val scheduler: AppScheduler
        get() = networkScheduler
    /** The user API (userApi). */
    val userService: UserApi
        get() = userApi

    /** The scheduler the API calls run on (networkScheduler). */
    val apiScheduler: AppScheduler
        get() = networkScheduler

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
        val result = call.doOnNext(ServiceAdapter(callback, 1))
            .subscribeOn(this.networkScheduler)
        return toResponseOrError(result)
    }
}
