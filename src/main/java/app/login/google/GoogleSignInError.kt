package app.login.google

import app.network.error.ErrorResult

/**
 * Failures of the Google sign-in.
 */
sealed class GoogleSignInError : ErrorResult() {
    /** The user has no Google account on the device, or picked none. */
    object NoCredentialError : GoogleSignInError()

    /** Google sign-in failed with this error. */
    class SignInFailed(override val error: Throwable?) : GoogleSignInError()
}
