package auth.login.ui

/**
 * Names of the sign-in screens, as reported to analytics.
 */
object Screens {
    const val LOGIN = "Login"
}
