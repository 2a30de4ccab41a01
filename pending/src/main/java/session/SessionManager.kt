package session

import app.preferences.UserPreferences
import qualarel.com.zumbacommons.extensions.filterNonNull
import qualarel.com.zumbacommons.extensions.onlyError
import qualarel.com.zumbacommons.extensions.onlySuccess
import qualarel.com.zumbacommons.extensions.switchMapSuccess
import network.NetworkObservableProvider
import rx.Observable
import zumba.com.syncplay.api.ApiService

class SessionManager(
        private val apiService: ApiService,
        userPreferences: UserPreferences,
        networkScheduler: zc.h_2,
        rxAuth: AuthDependencies,
        networkObservableProvider: NetworkObservableProvider) {
    private val refreshSubject: Pc.b_2<Any> = Pc.b_2.L()

    val loginSuccess: Observable<Unit>

    init {
        // share() lets loginSuccess and the retry loop below use one refresh chain per trigger
        // instead of one each; switchMap drops a refresh still in flight when a new trigger
        // arrives.
        val session = refreshSubject.t(networkScheduler)
                .switchMap { userPreferences.session }
                .filterNonNull()
                .switchMap { apiService.refreshToken(bearerToken = it) }
                .switchMapSuccess { rxAuth.firebase(token = it.data.token) }
                .switchMapSuccess { rxAuth.connectToDatabase() }
                .share()

        // Only successful results reach loginSuccess; errors are left to the retry loop.
        loginSuccess = session.onlySuccess()

        // Auth failures trigger a new refresh once the network is ready
        session
                .onlyError()
                .filter { it is AuthException }
                .switchMap { networkObservableProvider.networkReady() }
                .subscribe { refreshSubject.onNext(Unit) }
    }
}
