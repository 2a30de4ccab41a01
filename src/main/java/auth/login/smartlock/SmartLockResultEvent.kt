package auth.login.smartlock

import com.google.android.gms.auth.api.credentials.Credential

/**
 * Outcome of asking Smart Lock for a saved sign-in.
 */
sealed class SmartLockResultEvent {

    /** A saved sign-in was picked: its email and password. */
    data class Credentials(val email: String, val password: String, val credential: Credential) : SmartLockResultEvent() {
        /** The email, as the first of the email-password pair. */
        val first: String
            get() = email

        /** The password, as the second of the email-password pair. */
        val second: String
            get() = password
    }

    /** Nothing saved, or the user dismissed the picker. */
    object NoCredentials : SmartLockResultEvent()
}
