package app.account

/** The first commit's name for [app.login3.LoginFragment]. */
typealias SignInFragment = app.login3.LoginFragment
