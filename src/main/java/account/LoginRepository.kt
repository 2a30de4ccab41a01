package account

import app.login.provider.SignInProvider
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Scheduler
import io.reactivex.Single
import qualarel.com.zumbacommons.api.model.ThirdPartyLoginRequest
import zumba.com.syncplay.api.ApiService
import zumba.com.syncplay.api.model.LoginRequest
import zumba.com.syncplay.constants.AppConstants

/**
 * The login calls (POST user/authenticate): with the user's email and password, or with the token
 * a sign-in provider handed out; and the cross-app token exchange (POST mobileapp/token). All send
 * the app's client id and secret.
 */
class LoginRepository(private val apiService: ApiService, private val networkScheduler: Scheduler) {

    fun login(email: String, password: String): Single<LoginSession> =
        RxJavaInterop.toV2Single(
            apiService.login(LoginRequest(email, password, AppConstants.clientId, AppConstants.clientSecret, SCOPE))
                .toSingle()
        ).map { LoginSession(email, it) }
            .subscribeOn(networkScheduler)

    fun login(token: String, provider: SignInProvider): Single<LoginSession> =
        RxJavaInterop.toV2Single(
            apiService.loginWithThirdParty(
                ThirdPartyLoginRequest(provider.name.lowercase(), token, AppConstants.clientId, AppConstants.clientSecret, SCOPE)
            ).toSingle()
        ).map { LoginSession("", it) }
            .subscribeOn(networkScheduler)

    /**
     * Cross-app sign-in (POST mobileapp/token): exchanges the token another of the maker's apps
     * handed over for this app's session.
     */
    fun loginCrossApp(appToken: String): Single<LoginSession> =
        RxJavaInterop.toV2Single(
            apiService.loginCrossApp(appToken, AppConstants.clientId, AppConstants.clientSecret, SCOPE).toSingle()
        ).map { LoginSession("", it) }
            .subscribeOn(networkScheduler)

    companion object {
        const val SCOPE = "mobileapp"
    }
}
