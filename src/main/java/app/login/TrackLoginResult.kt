/*
 * Sends a login outcome to analytics, tagged with the sign-in method, and passes the same result
 * on as a step of LoginInteractor.processLoginResult.
 */
package app.login

import auth.login.ui.AuthProvider

class TrackLoginResult(
        private val interactor: LoginInteractor,
        private val authProvider: AuthProvider
) : (LoginResult) -> LoginResult {

    /**
     * apply returns the received result itself, so tracking never changes what flows on.
     */
    override fun invoke(it: LoginResult) = it.apply {
        when (it) {
            is LoginResult.Success -> {
                interactor.analytics.trackLoginSuccess(authProvider)
            }
            is LoginResult.Error -> {
                interactor.analytics.trackLoginFailure(authProvider)
            }
            is LoginResult.Canceled -> {
                interactor.analytics.trackLoginCanceled()
            }
            is LoginResult.Idle, is LoginResult.Loading -> Unit
        }
    }
}
