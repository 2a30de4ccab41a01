/*
 * Implements OkHttp's Authenticator, which OkHttp calls after a 401: a returned request is
 * retried, while null gives up. Under one lock, a request sent with a token that has already been
 * replaced is resent with the stored token. Otherwise TokenRefresher fetches new tokens, and the
 * request is resent with the new access token. A 403 or null refresh reply hands any error body to
 * showLoginScreen, and retryCount and lastRefreshToken stop repeated refreshes.
 */
package app.auth

import app.cache.callbacks.DispatchFunction
import app.logging.AppLogger as Logger
import qualarel.com.zumbacommons.api.model.LoginResponse
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import retrofit2.HttpException

class TokenAuthenticator(
    val tokenPreferences: TokenPreferences,
    val tokenRefresher: TokenRefresher,
    val logger: Logger,
    val showLoginScreen: DispatchFunction
) : Authenticator {

    /**
     * Set after each refresh call that returns, whatever its outcome, so one refresh token is not
     * sent twice. Because it starts null, a missing refresh token ends even the first call with
     * null.
     */
    var lastRefreshToken: String? = null
    /**
     * Counts successful refreshes only. The check against MAX_RETRY_COUNT 6 lets seven through,
     * and every later call returns null.
     */
    var retryCount = 0

    override fun authenticate(route: Route?, response: Response): Request? {
        // Concurrent 401s wait here. A later one then finds the token already replaced by the
        // first and retries without refreshing again.
        synchronized(this@TokenAuthenticator) {
            // null or empty string
            if (tokenPreferences.accessToken.isNullOrEmpty()) {
                logger.debug(TAG, "Already logged out")
                return null
            }

            if (retryCount > MAX_RETRY_COUNT) {
                logger.log("Over max token refresh retries count")
                logger.debug(TAG, "Over max retries count")
                return null
            }

            try {
                val oldToken = tokenPreferences.accessToken!!

                // Example: the request carried "Bearer abc" while the stored token is now "xyz",
                // so it is resent with xyz. A request without an Authorization header throws at
                // the !! and ends in the catch with null.
                return if (isTokenStale(oldToken, response)) {
                    logAlreadyRefreshed(response)
                    response.request.addAuthHeader(oldToken)
                } else {
                    val refreshToken = tokenPreferences.refreshToken
                    if (refreshToken == lastRefreshToken) {
                        logger.debug(TAG, "Refresh token already used")
                        return null
                    }
                    val loginResponse = tokenRefresher.refreshToken()

                    lastRefreshToken = refreshToken
                    when {
                        loginResponse != null && loginResponse.isSuccessful -> retryWithToken(loginResponse, response)
                        // Non-403 failures are thrown and caught below, giving null without
                        // showing the login screen. A 403, or a null reply when no refresh token
                        // is stored, falls to the else branch.
                        loginResponse != null && loginResponse.raw().code != 403 -> throw HttpException(loginResponse)
                        else -> {
                            logger.log("Refreshing token failed")
                            val errorResponse = loginResponse?.errorBody()?.string()
                            showLoginScreen.invoke(errorResponse)
                            null
                        }
                    }
                }
            } catch (e: Exception) {
                logger.log("Connection error during token refresh $e")
                logger.error(TAG, "Exception thrown: ", e)
                return null
            }
        }
    }

    fun retryWithToken(loginResponse: retrofit2.Response<LoginResponse>, response: Response): Request {
        retryCount ++
        val loginBody = loginResponse.body()!!
        logger.debug(TAG, "Token refreshed...resuming request ${response.request.url} with new token")
        logger.log("Token refreshed successfully. Valid until: ${loginBody.expiresIn}")
        return response.request.addAuthHeader(loginBody.accessToken)
    }

    fun logAlreadyRefreshed(response: Response) {
        logger.debug(TAG, "Token already refreshed...resuming request ${response.request.url} with new token")
        logger.log("Token already refreshed")
    }

    companion object {
        private const val TAG = "TokenAuthenticator"
        private const val MAX_RETRY_COUNT = 6

        fun Request.addAuthHeader(authToken: String) =
            newBuilder().header("Authorization", "Bearer $authToken").build()

        // true when the request was sent with a token that has since been replaced
        fun isTokenStale(oldToken: String, response: Response) =
            oldToken != response.request.header("Authorization")!!.substring(7)
    }
}
