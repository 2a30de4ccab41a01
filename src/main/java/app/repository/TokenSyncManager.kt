package app.repository

import network.NetworkObservableProvider
import app.preferences.UserPreferences
import rxresponse.Outcome as LoadResult
import rx.Scheduler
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
