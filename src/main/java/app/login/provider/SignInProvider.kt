package app.login.provider

/**
 * The third-party services a user can sign in with.
 */
enum class SignInProvider {
    Google,
    Facebook,
    Apple;

    companion object {
        /** The providers under the upper-case names their callers use. */
        @JvmField val GOOGLE = Google
        @JvmField val FACEBOOK = Facebook
    }
}
