package app.login2

import app.login.LoginInteractor
import app.obtatra.model.TokenResult

class LoginViewModel(
    val interactor: LoginInteractor,
    val tokenResult: TokenResult
) {
    /**
     * Set by LoginFragment.onViewCreated; reading it before then throws.
     */
    lateinit var view: LoginFragment
    val tokenSource = io.reactivex.Single.fromCallable(TokenCallable(this))
    val sessionSource = io.reactivex.Single.fromCallable(SessionCallable(this))
    val profileSource = io.reactivex.Single.fromCallable(ProfileCallable(this))

    interface LoginViewModelFactory {
        fun create(tokenResult: TokenResult): LoginViewModel
    }
}
