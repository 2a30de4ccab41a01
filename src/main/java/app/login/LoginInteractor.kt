package app.login

import account.LoginRepository
import account.LoginSession
import account.SignInProvider
import account.TokenRepository
import account.UserRepository
import analytics.Analytics
import app.network.error.ErrorResult
import app.rx.util.doOnResult
import app.rx.util.flatMapResultSingle
import app.rx.util.foldResult
import app.rx.util.mapResultSingle
import app.rx.util.onErrorReturnResult
import app.network.error.toErrorResult
import auth.login.ui.AuthProvider
import io.reactivex.Scheduler
import io.reactivex.Single
import result.ResultStatus as DownloadResult

class LoginInteractor(
        val userRepository: UserRepository,
        val tokenRepository: TokenRepository,
        val loginRepository: LoginRepository,
        val analytics: Analytics,
        val accessTypeMapper: AccessTypeMapper,
        val uiScheduler: Scheduler
) {
    /**
     * The user id is stored before the profile fetch. Any failure becomes LoginResult.Error, and
     * the session is cleared before tracking. observeOn is last, so only downstream callbacks move
     * to uiScheduler.
     */
    fun processLoginResult(single: Single<DownloadResult<ErrorResult, String>>,
                           authProvider: AuthProvider): Single<LoginResult> =
            single.doOnResult { userId -> userRepository.setUserId(userId) }
                    .flatMapResultSingle { userId -> userRepository.fetchUserProfile(userId) }
                    .mapResultSingle { userProfile -> accessTypeMapper.map(userProfile) }
                    .foldResult(ifLeft = { error -> LoginResult.Error(error) }, ifRight = { loginResult -> loginResult })
                    .map(ClearSessionOnFailure(this))
                    .map(TrackLoginResult(this, authProvider))
                    .observeOn(uiScheduler)

    fun login(result: DownloadResult<ErrorResult, String>, provider: SignInProvider): Single<LoginResult> {
        // A failed incoming result skips the token login and flows into processLoginResult
        // unchanged.
        val single = Single.just(result)
                .flatMapResultSingle(TokenLoginFunction(this, provider))
        // The when is exhaustive, so a new SignInProvider will not compile until it maps to an
        // AuthProvider.
        return processLoginResult(single, when (provider) {
            SignInProvider.Google -> AuthProvider.GOOGLE
            SignInProvider.Facebook -> AuthProvider.FACEBOOK
            SignInProvider.Apple -> AuthProvider.APPLE
        })
    }

    /**
     * Login with the user's email and password (POST user/authenticate), then the same steps as a
     * provider's token login.
     */
    fun login(email: String, password: String): Single<LoginResult> {
        val single = loginRepository.login(email, password)
                .onErrorReturnResult()
                .map { result -> saveSession(result) }
        return processLoginResult(single, AuthProvider.EMAIL)
    }

    /**
     * Cross-app sign-in: the token another of the maker's apps handed over is exchanged for this
     * app's session (POST mobileapp/token), then the same steps as the other logins.
     */
    fun loginCrossApp(appToken: String): Single<LoginResult> {
        val single = loginRepository.loginCrossApp(appToken)
                .onErrorReturnResult()
                .map { result -> saveSession(result) }
        return processLoginResult(single, AuthProvider.CROSS_APP)
    }

    /**
     * Stores the tokens of an accepted login and hands on its user id; a failed call becomes the
     * error result it maps to.
     */
    fun saveSession(result: DownloadResult<Throwable, LoginSession>): DownloadResult<ErrorResult, String> =
            when (result) {
                is DownloadResult.Success -> DownloadResult.Success(tokenRepository.saveSession(result.value))
                is DownloadResult.Failure -> DownloadResult.Failure(result.value.toErrorResult())
            }
}
