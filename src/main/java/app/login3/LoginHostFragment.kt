package app.login3

/** The login screen that hosts the sign-in flow (app.login3.LoginFragment) under the name its callers use. */
typealias LoginHostFragment = app.login3.LoginFragment
