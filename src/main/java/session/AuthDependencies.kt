package session

import android.content.Context
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import rx.Emitter
import rx.Observable
import rxresponse.Outcome

/**
 * Holds the context and UI scheduler passed in at construction.
 */
class AuthDependencies(
        private val context: Context,
        val uiScheduler: rx.Scheduler) {

    /**
     * Signs in to Firebase with the custom token from the API; emits the result once.
     */
    fun firebase(token: String): Observable<Outcome<AuthResult>> =
            Observable.create<Outcome<AuthResult>>({ emitter ->
                FirebaseAuth.getInstance().signInWithCustomToken(token).addOnCompleteListener { task ->
                    emitter.onNext(if (task.isSuccessful) Outcome(task.result, null) else Outcome(null, task.exception))
                    emitter.onCompleted()
                }
            }, Emitter.BackpressureMode.LATEST).subscribeOn(uiScheduler)

    /**
     * Follows the signed-in Firebase user: each change emits the user's token, or an error when
     * nobody is signed in.
     */
    @Suppress("UNCHECKED_CAST")
    fun connectToDatabase(): Observable<Outcome<Any?>> =
            Observable.create<Outcome<*>>({ emitter ->
                val auth = FirebaseAuth.getInstance()
                val listener = FirebaseAuthListener(emitter)
                auth.addAuthStateListener(listener)
                emitter.setCancellation { auth.removeAuthStateListener(listener) }
            }, Emitter.BackpressureMode.LATEST) as Observable<Outcome<Any?>>

    fun signOut() {
        FirebaseAuth.getInstance().signOut()
    }
}
