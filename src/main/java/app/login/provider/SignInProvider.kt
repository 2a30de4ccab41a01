package app.login.provider

/**
 * The third-party services a user can sign in with.
 */
enum class SignInProvider {
    Google,
    Facebook,
    Apple
}
