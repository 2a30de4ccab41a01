package login

/**
 * What the login screen shows to a user who was signed out because of their membership
 * (also named session.LoggedOutUserAction).
 */
enum class PlaybackSubjects {
    SHOW_SUBSCRIPTION_UPGRADE,
    SHOW_SUBSCRIPTION_EXPIRED
}
