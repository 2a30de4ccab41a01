package auth.login.ui

/**
 * The sign-in service, as reported to analytics.
 */
enum class AuthProvider(val analyticsName: String) {
    GOOGLE("google"),
    FACEBOOK("facebook"),
    APPLE("apple"),
    EMAIL("email")
}
