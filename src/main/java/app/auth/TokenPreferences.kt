/*
 * Holds the stored access token, refresh token and user id; saveTokens stores refreshed ones.
 */
package app.auth

import qualarel.com.zumbacommons.api.model.LoginResponse

interface TokenPreferences {
    val accessToken: String?
    val refreshToken: String?
    val userId: String?
    fun saveTokens(loginResponse: LoginResponse)
}
