/*
 * Turns the authenticator's login successes into a DeviceSession, then splits it into success
 * (user) and failure (error) streams. Each new session starts a load whose results go to result.
 * Subclasses supply only path. Shared replay(1).refCount streams let subscribers share one
 * upstream and get the last value. Constructing any instance also tries to switch on database
 * persistence once per process.
 */
package app.mediasession

import app.preferences.UserPreferences
import qualarel.com.zumbacommons.extensions.*
import session.SessionManager
import rx.Observable
import app.loading.LoadResult
import app.database.DeviceInfoHolder
import app.database.DeviceSession
import app.database.RealtimeDatabase
import app.player.PlayerUiActions
import app.dispatch.ActionCallback
import java.util.concurrent.atomic.AtomicBoolean

abstract class UserScopedDatabase(firebaseAuthenticator: SessionManager,
                                  val userPreferences: UserPreferences) {

    /**
     * The DeviceSession from each successful login.
     */
    val user: Observable<DeviceSession>

    /**
     * Failures raised while building the session.
     */
    val error: Observable<Throwable>

    /**
     * Load results for the current session.
     */
    val result: Observable<LoadResult<DeviceInfoHolder>>

    abstract val path: String

    /** The database path of this user's data ([path]). */
    fun path(): String = path

    init {
        val session = firebaseAuthenticator.loginSuccess
                .map { ActionCallback(this, 10)(it) as DeviceSession }
                .toResponseOrError()
                .replay(1)
                .refCount()

        user = session.onlySuccess()

        error = session.onlyError()

        // switchMap drops the load of the previous session when a new session arrives.
        result = user
                .switchMap { PlayerUiActions(this, 8)(it) as Observable<LoadResult<DeviceInfoHolder>> }
                .replay(1)
                .refCount()

        // Persistence may only be switched on before the database is first used.
        // setPersistenceEnabled throws otherwise.
        val database = RealtimeDatabase.getInstance()
        // compareAndSet lets only the first instance, on any thread and of any subclass, make the
        // call.
        if (persistenceEnabled.compareAndSet(false, true)) {
            database.setPersistenceEnabled(true)
        }
    }

    private companion object {
        /**
         * One flag shared by every subclass, because it sits in the abstract class's companion.
         */
        val persistenceEnabled = AtomicBoolean(false)
    }
}
