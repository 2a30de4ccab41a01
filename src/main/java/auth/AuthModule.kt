package auth

import androidx.fragment.app.Fragment

/**
 * The sign-in module's settings, filled in by the App at start.
 */
object AuthModule {
    /** Builds the login form shown by the sign-in activity. */
    lateinit var loginFragmentProvider: () -> Fragment

    /** Builds the screen shown when a token from another app was found; takes that TokenResult. */
    lateinit var crossAppLoginFragmentProvider: (Any?) -> Any?

    lateinit var authDependencyComponent: AuthComponent
}
