package app.repository

import app.connectivity.NetworkObservableProvider
import app.preferences.UserPreferences
import rxresponse.Outcome as LoadResult
import app.scheduling.Scheduler
import qualarel.com.zumbacommons.extensions.filterNonNull
import qualarel.com.zumbacommons.extensions.toResponseOrError
import okhttp3.ResponseBody
import qualarel.com.zumbacommons.api.model.FirebaseNotificationsToken
import rx.Observable
import zumba.com.syncplay.api.ApiService

class TokenSyncManager(val service: ApiService,
                       val userPreferences: UserPreferences,
                       val networkObservableProvider: NetworkObservableProvider,
                       val uiScheduler: Scheduler,
                       val networkScheduler: Scheduler) {

    /** The API the token calls go to ([service]). */
    val api: ApiService get() = service

    /** The scheduler the token requests run on ([networkScheduler]). */
    val scheduler: Scheduler get() = networkScheduler

    /** The scheduler the token requests are subscribed on ([networkScheduler]). */
    val subscribeScheduler: Scheduler get() = networkScheduler

    /** The scheduler their results are observed on ([uiScheduler]). */
    val observeScheduler: Scheduler get() = uiScheduler

    /** Where the notifications token is stored (userPreferences). */
    val tokenStore: UserPreferences
        get() = userPreferences

    val tokenRegistration: Observable<LoadResult<ResponseBody>> = userPreferences.firebaseTokenStream
            .subscribeOn(networkScheduler)
            .observeOn(networkScheduler)
            .filter { !it.isNullOrEmpty() }
            .switchMap { firebaseToken ->
                service.updateNotificationToken(FirebaseNotificationsToken(firebaseToken!!)).toResponseOrError()
            }

    init {
        // Registers the notifications token again whenever the signed-in user changes.
        userPreferences.accessTokenStream.filterNonNull()
                .distinctUntilChanged()
                .subscribeOn(networkScheduler)
                .observeOn(networkScheduler)
                .subscribe { tokenRegistration.take(1).subscribe() }
    }
}
