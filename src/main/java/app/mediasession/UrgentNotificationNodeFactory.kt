/*
 * Builds a new UrgentNotificationNode on each get, using this package's own Factory type rather
 * than dagger's.
 */
package app.mediasession

import app.inject.Factory
import app.inject.Provider
import app.preferences.UserPreferences
import session.SessionManager

class UrgentNotificationNodeFactory(
        val authenticatorProvider: Provider<SessionManager>,
        val userPreferencesProvider: Provider<UserPreferences>) : Factory<UrgentNotificationNode> {
    /**
     * Both providers are asked each call, and the new node runs UserScopedDatabase init again.
     */
    override fun get(): UrgentNotificationNode {
        val authenticator = authenticatorProvider.get()
        val userPreferences = userPreferencesProvider.get()
        return UrgentNotificationNode(authenticator, userPreferences)
    }
}
