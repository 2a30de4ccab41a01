package auth.login.ui

/**
 * The sign-in service, as reported to analytics.
 */
enum class AuthProvider(val analyticsName: String) {
    GOOGLE("google"),
    FACEBOOK("facebook"),
    APPLE("apple"),
    EMAIL("email"),
    /** A token handed over by another of the maker's apps (cross-app sign-in). */
    CROSS_APP("cross_app")
}
