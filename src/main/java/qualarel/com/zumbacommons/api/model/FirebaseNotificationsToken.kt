package qualarel.com.zumbacommons.api.model

/**
 * The device's push token, registered for the user's notifications.
 */
data class FirebaseNotificationsToken(val token: String)
