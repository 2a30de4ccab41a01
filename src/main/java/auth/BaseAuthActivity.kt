package auth

/** The sign-in screen's base activity under the name LoginActivity extends. */
typealias BaseAuthActivity = login.BaseSignInActivity
