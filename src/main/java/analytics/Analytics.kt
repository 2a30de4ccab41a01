/*
 * Logs login successes, failures and cancels to Firebase Analytics. A success or failure gets a
 * new Bundle on each call, holding the provider's analytics name as the method. A cancel carries
 * no parameters.
 */
package analytics

import android.content.Context
import android.os.Bundle
import auth.login.ui.AuthProvider
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Login events, sent to Firebase Analytics with the sign-in service as the method.
 */
class Analytics(private val context: Context) {

    /**
     * Created on the first event, from the application context rather than the context passed in.
     */
    private val client: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(context.applicationContext) }

    fun trackLoginSuccess(provider: AuthProvider) {
        client.logEvent(FirebaseAnalytics.Event.LOGIN, method(provider))
    }

    fun trackLoginFailure(provider: AuthProvider) {
        client.logEvent("login_failed", method(provider))
    }

    fun trackLoginCanceled() {
        client.logEvent("login_canceled", null)
    }

    private fun method(provider: AuthProvider) =
        Bundle().apply { putString(FirebaseAnalytics.Param.METHOD, provider.analyticsName) }
}
