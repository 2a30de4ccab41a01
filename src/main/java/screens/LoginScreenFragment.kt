package screens

/** The login screen ([app.login3.LoginFragment], showProgress) under the name its callers use. */
typealias LoginScreenFragment = app.login3.LoginFragment
