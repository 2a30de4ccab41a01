/*
 * Hands the sign-in screens the app-wide auth objects through AuthComponent. Each accessor calls
 * its Provider's get, so the binding's scope decides whether callers share one instance.
 */
package app.di2

import app.config.SignInConfig
import app.login.LoginInteractor
import auth.AuthComponent
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import javax.inject.Inject
import javax.inject.Provider
import login.AuthStateManager
import session.SessionManager

/**
 * The app's [AuthComponent]: hands the sign-in screens the app-wide auth objects.
 */
class AuthModuleDependencies @Inject constructor(
    private val authStateManager: Provider<AuthStateManager>,
    private val sessionManager: Provider<SessionManager>,
    private val loginInteractor: Provider<LoginInteractor>,
    private val signInConfig: Provider<SignInConfig>
) : AuthComponent {

    override fun authStateManager(): AuthStateManager = authStateManager.get()

    override fun sessionManager(): SessionManager = sessionManager.get()

    override fun loginInteractor(): LoginInteractor = loginInteractor.get()

    override fun signInConfig(): SignInConfig = signInConfig.get()

    /**
     * A new options object is built on each call: default sign-in, plus a request for the
     * account's email address.
     */
    override fun googleSignIn(): GoogleSignInOptions =
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
}
