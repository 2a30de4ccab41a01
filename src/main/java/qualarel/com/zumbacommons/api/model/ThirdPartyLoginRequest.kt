package qualarel.com.zumbacommons.api.model

/**
 * Login with a token from a sign-in provider (Google, Facebook, Apple).
 */
data class ThirdPartyLoginRequest(
        val provider: String,
        val token: String,
        val clientId: String,
        val clientSecret: String,
        val scope: String
)
