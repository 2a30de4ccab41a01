package social

import app.login.LoginResult

/**
 * Gets the outcome of a Facebook login: the app's login with the Facebook token, or the cancel or
 * failure of the Facebook step.
 */
fun interface FacebookLoginCallback {
    fun onResult(result: LoginResult)
}
