/*
 * Receives the validity verdict for one fetched token. A valid token is logged and emitted as
 * LoginState.CrossAppToken, which ends the search; an invalid one sends the finder to the next
 * app.
 */
package app.obtatra

import app.obtatra.model.TokenResult
import loginstate.LoginState

class TokenFinderCallbackImpl(
    private val finder: CrossAppTokenFinder,
    private val token: TokenResult
) : CrossAppTokenFinder.TokenFinderCallback {
    override fun onTokenFound() {
        val callback = finder.callback
        if (callback != null) {
            val auth = callback.first
            auth.logger.info("CrossAppLogin", "Received token from other app: $token")
            callback.second.onSuccess(LoginState.CrossAppToken(token))
        }
    }

    override fun onFailure() {
        finder.queryNextApp()
    }
}
