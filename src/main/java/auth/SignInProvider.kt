package auth

/** The first commit's name (auth) for the sign-in provider enum. */
typealias SignInProvider = app.login.provider.SignInProvider
