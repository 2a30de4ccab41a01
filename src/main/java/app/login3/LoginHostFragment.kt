package app.login3

/** The first commit's name for the login screen that hosts the sign-in flow (app.login3.LoginFragment). */
typealias LoginHostFragment = app.login3.LoginFragment
