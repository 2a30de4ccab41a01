package session

import app.preferences.UserPreferences
import qualarel.com.zumbacommons.extensions.filterNonNull
import qualarel.com.zumbacommons.extensions.onlyError
import qualarel.com.zumbacommons.extensions.onlySuccess
import qualarel.com.zumbacommons.extensions.switchMapSuccess
import network.NetworkObservableProvider
import qualarel.com.zumbacommons.api.model.FirebaseTokenRequest
import qualarel.com.zumbacommons.extensions.toResponseOrError
import qualarel.com.zumbacommons.extensions.toUnit
import rx.Observable
import zumba.com.syncplay.api.ApiService

class SessionManager(
        val apiService: ApiService,
        userPreferences: UserPreferences,
        networkScheduler: rx.Scheduler,
        private val rxAuth: AuthDependencies,
        networkObservableProvider: NetworkObservableProvider) {
    private val refreshSubject: rx.subjects.PublishSubject<Any> = rx.subjects.PublishSubject.create()

    val loginSuccess: Observable<Unit>

    init {
        // share() lets loginSuccess and the retry loop below use one refresh chain per trigger
        // instead of one each; switchMap drops a refresh still in flight when a new trigger
        // arrives.
        val session = refreshSubject.observeOn(networkScheduler)
                .switchMap { userPreferences.session }
                .filterNonNull()
                .switchMap { apiService.getFirebaseToken(FirebaseTokenRequest(it)).toResponseOrError() }
                .switchMapSuccess { rxAuth.firebase(token = it.token) }
                .switchMapSuccess { rxAuth.connectToDatabase() }
                .share()

        // Only successful results reach loginSuccess; errors are left to the retry loop.
        loginSuccess = session.onlySuccess().toUnit()

        // Auth failures trigger a new refresh once the network is ready
        session
                .onlyError()
                .filter { it is AuthException }
                .switchMap { networkObservableProvider.networkReady() }
                .subscribe { refreshSubject.onNext(Unit) }
    }

    /** Signs in to Firebase with the token for the current session, and follows the session from then on. */
    fun refresh() = refreshSubject.onNext(Unit)

    /**
     * Ends the Firebase session of the user who signs out.
     */
    fun clearSession() {
        rxAuth.signOut()
    }
}
