package session

import com.google.firebase.auth.FirebaseAuth
import result.LoadResult
import rx.Emitter

internal class FirebaseAuthListener(
    private val emitter: Emitter<LoadResult<*>>) : FirebaseAuth.a_2 {

    /**
     * Each auth state change emits exactly one LoadResult: the task's result, its exception, or an
     * error when no user is signed in.
     */
    override fun a(firebaseAuth: FirebaseAuth) {
        val firebaseUser = firebaseAuth.f
        if (firebaseUser != null) {
            FirebaseAuth.getInstance(firebaseUser.r0())
                .f(firebaseUser, false)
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
