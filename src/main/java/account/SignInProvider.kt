package account

/** The name this package's callers use for [app.login.provider.SignInProvider]. */
typealias SignInProvider = app.login.provider.SignInProvider
