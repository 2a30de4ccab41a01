/*
 * Points the shared user-scoped database chain at the current user's media_sessions entry.
 */
package app.mediasession

import app.preferences.UserPreferences
import session.SessionManager

class MediaSessionNode(firebaseAuthenticator: SessionManager,
                       userPreferences: UserPreferences) : UserScopedDatabase(firebaseAuthenticator, userPreferences) {
    /**
     * A getter, so it reads userPreferences.userId each time it is used.
     */
    override val path: String
        get() = "media_sessions/${userPreferences.userId}"
}
