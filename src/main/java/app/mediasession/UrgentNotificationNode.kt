/*
 * Runs the shared user-scoped database chain on one fixed path, the same for every user.
 */
package app.mediasession

import app.preferences.UserPreferences
import session.SessionManager

class UrgentNotificationNode(firebaseAuthenticator: SessionManager,
                             userPreferences: UserPreferences) : UserScopedDatabase(firebaseAuthenticator, userPreferences) {
    override val path: String
        get() = "urgent_notification_android"
}
