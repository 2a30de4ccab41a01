package login

/** The name this package's callers use for [auth.login.ui.LoginFragment]. */
typealias LoginFragment = auth.login.ui.LoginFragment
