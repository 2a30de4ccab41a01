package auth.login.ui

import io.reactivex.functions.BiFunction

/**
 * The login button is enabled once both the email and the password have text.
 */
class CredentialPairCombiner : BiFunction<CharSequence, CharSequence, Boolean> {
    override fun apply(email: CharSequence, password: CharSequence): Boolean =
        email.isNotBlank() && password.isNotBlank()
}
