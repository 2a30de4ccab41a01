package session

/**
 * What the login screen shows to a user who was signed out because of their membership.
 */
enum class LoggedOutUserAction {
    SHOW_SUBSCRIPTION_UPGRADE,
    SHOW_SUBSCRIPTION_EXPIRED
}
