package qualarel.com.zumbacommons.api.model

/**
 * Asks the server for a Firebase custom token for this token.
 */
data class FirebaseTokenRequest(val token: String?)
