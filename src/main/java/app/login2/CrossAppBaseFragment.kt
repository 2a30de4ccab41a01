package app.login2

/** The cross-app login screens' base fragment under the name used by app.login3.CrossAppWelcomeFragment. */
typealias CrossAppBaseFragment = LoginFragment
