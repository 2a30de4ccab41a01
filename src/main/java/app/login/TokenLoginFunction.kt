package app.login

import account.SignInProvider
import app.network.error.ErrorResult
import app.rx.util.onErrorReturnResult
import io.reactivex.Single
import result.ResultStatus as DownloadResult

/**
 * Signs in with the token of the given provider and wraps the outcome in a result.
 */
class TokenLoginFunction(
        private val interactor: LoginInteractor,
        private val provider: SignInProvider
) : (String) -> Single<DownloadResult<ErrorResult, String>> {

    override fun invoke(token: String): Single<DownloadResult<ErrorResult, String>> {
        // Errors become a failed result instead of an error signal, and the session is saved only
        // after a successful login.
        return interactor.loginRepository.login(token, provider)
                .onErrorReturnResult()
                .map { result -> interactor.saveSession(result) }
    }
}
