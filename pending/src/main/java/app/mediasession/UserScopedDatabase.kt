package app.mediasession

import app.playlist.ConsumerAdapter
import app.preferences.UserPreferences
import qualarel.com.zumbacommons.extensions.*
import com.google.firebase.database.DatabaseException
import session.SessionManager
import rx.Observable
import app.loading.LoadResult
import app.database.DeviceInfoHolder
import app.database.DeviceSession
import app.database.RealtimeDatabase
import app.player.PlayerUiActions
import app.callbacks.DelegatingAdapter
import app.dispatch.ActionCallback

abstract class UserScopedDatabase(firebaseAuthenticator: SessionManager,
                                  val userPreferences: UserPreferences) {

    val user: Observable<DeviceSession>

    val error: Observable<Throwable>

    val result: Observable<LoadResult<DeviceInfoHolder>>

    abstract val path: String

    init {
        // Shared so that user and error both come from one login subscription.
        val session = firebaseAuthenticator.loginSuccess
                .map(DelegatingAdapter(ActionCallback(this, 10), 17))
                .toResponseOrError()
                .replay(1)
                .refCount()

        user = session.onlySuccess()

        error = session.onlyError()

        // switchMap drops the previous user's load as soon as a new user arrives.
        result = user
                .switchMap(ConsumerAdapter(PlayerUiActions(this, 8), 16))
                .replay(1)
                .refCount()

        // Persistence may only be switched on before the database is first used.
        val database = RealtimeDatabase.getInstance()
        // Locking the instance keeps the repo check and the enable step together when several
        // threads build nodes at once.
        synchronized(database) {
            if (database.repo != null) {
                throw DatabaseException("Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.")
            }
            database.config.enablePersistence()
        }
    }
}
