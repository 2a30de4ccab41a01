/*
 * Sends the refresh call with the stored refresh token. On success it saves the returned tokens;
 * on failure it logs the error body with the user id. It returns the raw Retrofit response either
 * way, or null when no refresh token is stored.
 */
package app.auth

import app.logging.AppLogger as Logger
import qualarel.com.zumbacommons.api.model.LoginResponse
import java.io.IOException
import retrofit2.Call
import retrofit2.Response

class TokenRefresher(
    val refreshTokenRequest: (String) -> Call<LoginResponse>,
    val logger: Logger,
    val tokenPreferences: TokenPreferences
) {
    /**
     * Both wrappers delegate to refreshToken. JVM monitors are reentrant, so executeRefresh
     * holding the lock does not block the inner synchronized call.
     */
    @Throws(IOException::class)
    @Synchronized
    /** Runs the refresh call ([refreshToken]). */
    fun executeRefresh(): Response<LoginResponse>? = refreshToken()

    /** The refresh started in the background after sign-in (as refreshToken). */
    fun softRefreshToken(): Response<LoginResponse>? = refreshToken()

    @Synchronized
    fun refreshToken(): Response<LoginResponse>? {
        val refreshToken = tokenPreferences.refreshToken ?: return null

        logger.log("Refreshing token using refresh token")
        // Runs synchronously on the calling thread; an IOException from execute propagates to the
        // caller.
        val loginResponse = refreshTokenRequest.invoke(refreshToken).execute()

        if (loginResponse.isSuccessful) {
            tokenPreferences.saveTokens(loginResponse.body()!!)
        } else {
            val errorResponse = loginResponse.errorBody()?.string()
            logRefreshFailure(errorResponse)
        }
        return loginResponse
    }

    fun logRefreshFailure(errorResponse: String?) =
        logger.error(
            TAG,
            "Token refresh failed. Logging out user.",
            Throwable("Failed to refresh token with error response: $errorResponse, userId: ${tokenPreferences.userId}")
        )

    companion object {
        private const val TAG = "TokenRefresher"
    }

    class TokenRefreshException(detailedMessage: String) : Throwable(detailedMessage)
}
