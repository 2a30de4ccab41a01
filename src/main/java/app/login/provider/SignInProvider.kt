package app.login.provider

/**
 * The third-party services a user can sign in with.
 */
enum class SignInProvider {
    Google,
    Facebook,
    Apple;

    companion object {
        /** The first commit's names of the providers. */
        @JvmField val GOOGLE = Google
        @JvmField val FACEBOOK = Facebook
    }
}
