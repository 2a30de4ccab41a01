package app.preferences

/** The stored access token (UserPreferences.accessToken), in the getter form LoginActivity calls. */
fun UserPreferences.getAccessToken(): String? = accessToken

/** The stored Firebase token (UserPreferences.firebaseToken), in the getter form LoginActivity calls. */
fun UserPreferences.getFirebaseToken(): String? = firebaseToken
