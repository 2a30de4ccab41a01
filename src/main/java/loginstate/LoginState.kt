package loginstate

import app.obtatra.model.TokenResult
import com.google.android.gms.auth.api.credentials.Credential

/**
 * The first sign-in found for the user when the login screen opens.
 */
sealed class LoginState {

    /** Neither a saved sign-in nor another app's token was found. */
    object None : LoginState()

    /** Another of the maker's apps handed over its token. */
    data class CrossAppToken(val token: TokenResult) : LoginState()

    /** Smart Lock returned a saved sign-in. */
    data class SavedCredential(val credential: Credential) : LoginState()

    companion object {
        fun from(credential: Credential): LoginState = SavedCredential(credential)
    }
}
