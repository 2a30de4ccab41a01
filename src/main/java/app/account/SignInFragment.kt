package app.account

/** [app.login3.LoginFragment] under the name its callers use. */
typealias SignInFragment = app.login3.LoginFragment
