package screens

/** Another version's name for the login screen: the build's [app.login3.LoginFragment] (showProgress). */
typealias LoginScreenFragment = app.login3.LoginFragment
