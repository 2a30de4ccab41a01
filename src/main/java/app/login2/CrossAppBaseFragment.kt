package app.login2

/** The cross-app login screens' base fragment under the first commit's name (app.login3.CrossAppWelcomeFragment). */
typealias CrossAppBaseFragment = LoginFragment
