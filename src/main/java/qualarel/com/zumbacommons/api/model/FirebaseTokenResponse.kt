package qualarel.com.zumbacommons.api.model

/**
 * The Firebase custom token to sign in to Firebase with.
 */
data class FirebaseTokenResponse(val token: String)
