package qualarel.com.zumbacommons.api.model

/**
 * Tokens returned by a login or token refresh; expiresIn is in seconds.
 */
data class LoginResponse(
        val accessToken: String,
        val refreshToken: String?,
        val expiresIn: Long,
        val tokenType: String? = null
)
