package auth

import android.content.Context
import app.config.SignInConfig
import app.login.LoginInteractor
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import login.AuthStateManager
import session.SessionManager

/**
 * What the sign-in screens take from the app: set up by the App on [AuthModule].
 */
interface AuthComponent {
    fun authStateManager(): AuthStateManager
    fun sessionManager(): SessionManager
    fun googleSignIn(): GoogleSignInOptions
    fun loginInteractor(): LoginInteractor
    fun signInConfig(): SignInConfig

    companion object {
        fun from(context: Context): AuthComponent = AuthModule.authDependencyComponent
    }
}
