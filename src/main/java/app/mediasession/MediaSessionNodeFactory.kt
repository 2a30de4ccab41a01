/*
 * Builds a new MediaSessionNode on every get, asking both providers for fresh instances.
 */
package app.mediasession

import dagger.internal.Factory
import app.inject.Provider
import app.preferences.UserPreferences
import session.SessionManager

class MediaSessionNodeFactory(
        val authenticatorProvider: Provider<SessionManager>,
        val userPreferencesProvider: Provider<UserPreferences>) : Factory<MediaSessionNode> {
    /**
     * No caching: each call constructs a new node, which runs UserScopedDatabase init again.
     */
    override fun get(): MediaSessionNode {
        val authenticator = authenticatorProvider.get()
        val userPreferences = userPreferencesProvider.get()
        return MediaSessionNode(authenticator, userPreferences)
    }
}
