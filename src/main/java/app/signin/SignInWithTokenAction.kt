package app.signin

import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import rx.Emitter
import rx.functions.Action1
import rxresponse.Outcome
import session.AuthDependencies

/**
 * Signs in to Firebase with the custom [token] from the API and emits the result once, then
 * completes (the sign-in that [AuthDependencies.firebase] runs).
 */
class SignInWithTokenAction(val dependencies: AuthDependencies, val token: String) : Action1<Emitter<Outcome<AuthResult>>> {
    override fun call(emitter: Emitter<Outcome<AuthResult>>) {
        FirebaseAuth.getInstance().signInWithCustomToken(token).addOnCompleteListener { task ->
            emitter.onNext(if (task.isSuccessful) Outcome(task.result, null) else Outcome(null, task.exception))
            emitter.onCompleted()
        }
    }
}
