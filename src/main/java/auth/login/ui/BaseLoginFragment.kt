package auth.login.ui

/** The base login screen ([LoginFragment]) under the name its callers use. */
typealias BaseLoginFragment = LoginFragment
