/*
 * Base login activity that, on creation, clears any stored session, signs out of Google and shows
 * the configured login fragment. Unless the launching intent asks for a subscription screen, it
 * waits for a saved login state from AuthStateManager and goes home when one arrives. On destroy,
 * it ends that wait and releases the IPC connection.
 */
package login

import android.content.Intent
import android.os.Bundle

import auth.AuthComponent
import config.LoginConfig

import base.Activity2

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions


import disposable.DisposableBag
import rxext.addTo

import auth.login.ui.LoginFragment
import auth.login.ui.MainLoginScreen


import session.LoggedOutUserAction

import transition.ScreenTransition

import zumba.com.syncplay.R

abstract class BaseSignInActivity : Activity2(), MainLoginScreen {

    val authComponent: AuthComponent by lazy { AuthComponent.from(this) }
    /**
     * Lazy, so the manager is only fetched from authComponent on its first use.
     */
    private val loginComponent: AuthStateManager by lazy { authComponent.authStateManager() }
    private val disposables = DisposableBag()

    /**
     * Passes each result on to every attached LoginFragment, so the fragment receives results for
     * requests it started. It is final so subclasses cannot skip this forwarding.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.forEach {
            if (it is LoginFragment) {
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    abstract fun onSignedOut()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launcher)
        // Sign out of any previous session before showing the login screen
        authComponent.sessionManager().clearSession()
        authComponent.googleSignIn()
        // Builds a client with default options only to sign out any earlier Google account. The
        // returned task is not awaited, so onSignedOut runs right away.
        val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
        GoogleSignIn.getClient(this, signInOptions).signOut()
        onSignedOut()

        val loginFragment = LoginConfig.loginFragmentProvider.invoke() as LoginFragment
        loginFragment.enterTransition = ScreenTransition(2)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, loginFragment, null)
        // Lets the replace go through even if the activity's state was already saved.
        transaction.commitAllowingStateLoss()
        // A missing extra or any other value falls to the else branch.
        when (intent.getSerializableExtra("logged_out_user_action") as LoggedOutUserAction?) {
            LoggedOutUserAction.SHOW_SUBSCRIPTION_EXPIRED -> showSubscriptionExpired()
            LoggedOutUserAction.SHOW_SUBSCRIPTION_UPGRADE -> showSubscriptionUpgrade()
            else -> {
                // Goes home only if a login state is emitted. Otherwise the login screen stays.
                // The subscription is held in disposables so it ends in onDestroy.
                loginComponent.loginState
                    .subscribe { navigateToHome() }
                    .addTo(disposables)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinds the current IPC connection, if there is one.
        loginComponent.authIpcClientManager.currentConnection?.unbindSafely()
        disposables.dispose()
    }

    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Makes getIntent return the newest intent. The logged-out action is read only in
        // onCreate, so a new intent does not trigger it again.
        setIntent(intent)
    }
}
