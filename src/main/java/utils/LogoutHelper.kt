package utils

import android.content.Context
import androidx.work.WorkManager
import app.preferences.UserPreferences
import session.SessionManager

/**
 * What signing out needs: the stored user data, the work queue for the server-side logout, and
 * the session to close.
 */
class LogoutHelper(
    val preferences: UserPreferences,
    val workManager: WorkManager,
    val context: Context?,
    val sessionManager: SessionManager
) {
    /**
     * Why the user was signed out.
     */
    enum class Reason {
        USER_LOGOUT_CLICK,
        FAILED_TO_REFRESH_TOKEN,
        COULD_NOT_FETCH_USER,
        USER_NOT_UPGRADED,
        SUBSCRIPTION_EXPIRED,
        INCORRECT_USER,
        IGNORE
    }
}
