package auth

/** The sign-in provider enum under the name used by this package. */
typealias SignInProvider = app.login.provider.SignInProvider
