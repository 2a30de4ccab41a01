package app.login2

import app.login.LoginInteractor
import ipc.model.TokenResult

class LoginViewModel(
    val interactor: LoginInteractor,
    val tokenResult: TokenResult
) {
    /**
     * Set by LoginFragment.onViewCreated; reading it before then throws.
     */
    lateinit var view: LoginFragment
    val tokenSource = na.d_2(TokenCallable(this))
    val sessionSource = na.d_2(SessionCallable(this))
    val profileSource = na.d_2(ProfileCallable(this))

    interface LoginViewModelFactory {
        fun create(tokenResult: TokenResult): LoginViewModel
    }
}
