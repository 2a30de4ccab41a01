package app.obtatra

import app.obtatra.model.TokenResult
import login.AuthStateManager

class TokenFinderCallbackImpl(
    private val finder: CrossAppTokenFinder,
    private val token: TokenResult
) : CrossAppTokenFinder.TokenFinderCallback {
    override fun onTokenFound() {
        val callback = finder.callback
        if (callback != null) {
            val auth = callback.a as AuthStateManager
            auth.logger.info("CrossAppLogin", "Received token from other app: $token")
            (callback.b as na.a_2.a_3).b(S2.f_2(token))
        }
    }

    override fun onFailure() {
        finder.queryNextApp()
    }
}
