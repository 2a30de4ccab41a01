package app.mediasession

import app.preferences.UserPreferences
import qualarel.com.zumbacommons.extensions.*
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import session.SessionManager
import rx.Observable
import rxresponse.Outcome as LoadResult
import app.player.PlayerUiActions
import app.dispatch.ActionCallback

abstract class UserScopedDatabase(firebaseAuthenticator: SessionManager,
                                  val userPreferences: UserPreferences) {

    val user: Observable<DatabaseReference>

    val error: Observable<Throwable>

    val result: Observable<LoadResult<DataSnapshot>>

    abstract val path: String

    init {
        // Shared so that user and error both come from one login subscription.
        val session = firebaseAuthenticator.loginSuccess
                .map { ActionCallback(this, 10)(it) as DatabaseReference }
                .toResponseOrError()
                .replay(1)
                .refCount()

        user = session.onlySuccess()

        error = session.onlyError()

        // switchMap drops the previous user's load as soon as a new user arrives.
        result = user
                .switchMap { PlayerUiActions(this, 8)(it) as Observable<LoadResult<DataSnapshot>> }
                .replay(1)
                .refCount()

        // Persistence may only be switched on before the database is first used (it throws
        // otherwise).
        FirebaseDatabase.getInstance().setPersistenceEnabled(true)
    }
}
