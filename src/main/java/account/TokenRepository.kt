package account

import app.preferences.UserPreferences

/**
 * Keeps the tokens of the signed-in session in the user's preferences.
 */
class TokenRepository(private val preferences: UserPreferences) {

    /**
     * Stores the session's tokens; returns the user id the session was opened for.
     */
    fun saveSession(session: LoginSession): String {
        preferences.saveLogin(session.response)
        return session.userId
    }

    /** Drops the stored tokens, as after a login that may not go on. */
    fun clear() {
        preferences.editor
            .remove("access_token")
            .remove("refresh_token")
            .remove("expires_in")
            .remove("token_save_date")
            .apply()
        preferences.accessToken = null
    }
}
