package auth.login.ui

/** The first commit's name for the base login screen ([LoginFragment]). */
typealias BaseLoginFragment = LoginFragment
