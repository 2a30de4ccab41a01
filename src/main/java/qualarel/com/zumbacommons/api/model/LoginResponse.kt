package qualarel.com.zumbacommons.api.model

import com.google.gson.annotations.SerializedName

/**
 * Tokens returned by a login or token refresh; expiresIn is in seconds.
 */
data class LoginResponse(
        @SerializedName("access_token") val accessToken: String,
        @SerializedName("refresh_token") val refreshToken: String?,
        @SerializedName("expires_in") val expiresIn: Long,
        @SerializedName("token_type") val tokenType: String? = null
)
