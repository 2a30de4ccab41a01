/*
 * Reports each Firebase auth state change to an Rx emitter: the signed-in user's ID token, or an
 * error result when nobody is signed in.
 */
package session

import com.google.firebase.auth.FirebaseAuth
import result.LoadResult
import rx.Emitter

internal class FirebaseAuthListener(
    private val emitter: Emitter<LoadResult<*>>) : FirebaseAuth.AuthStateListener {

    override fun onAuthStateChanged(firebaseAuth: FirebaseAuth) {
        val firebaseUser = firebaseAuth.currentUser
        if (firebaseUser != null) {
            // false asks for the cached token without forcing a refresh; success or failure both
            // emit, never completing.
            firebaseUser.getIdToken(false)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        emitter.onNext(LoadResult(task.result, null))
                    } else {
                        emitter.onNext(LoadResult(null, task.exception))
                    }
                }

        } else {
            emitter.onNext(LoadResult(null, Throwable("Firebase user is null")))
        }
    }
}
