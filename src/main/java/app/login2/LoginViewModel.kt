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
    /** The other app's user: first name (login button), username (account line) and photo (headline). */
    val tokenSource = io.reactivex.Single.fromCallable { tokenResult.firstName.orEmpty() }
    val sessionSource = io.reactivex.Single.fromCallable { tokenResult.username.orEmpty() }
    val profileSource = io.reactivex.Single.fromCallable { tokenResult.photoUrl.orEmpty() }

    interface LoginViewModelFactory {
        fun create(tokenResult: TokenResult): LoginViewModel
    }
}
