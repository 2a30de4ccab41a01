package auth.login.smartlock

import com.google.android.gms.auth.api.credentials.Credential
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Smart Lock results for the login screen: the screen hands in the credential the picker
 * returned, and the login flow listens.
 */
class SmartLockManager {

    val resultSubject: PublishSubject<SmartLockResultEvent> = PublishSubject.create()

    val results: Observable<SmartLockResultEvent> = resultSubject

    /**
     * The saved sign-ins picked, one per pick.
     */
    val loginState: Observable<SmartLockResultEvent.Credentials> =
        results.ofType(SmartLockResultEvent.Credentials::class.java)

    /**
     * A credential without a password cannot sign in and reads as none.
     */
    fun parseCredential(credential: Credential): SmartLockResultEvent {
        val password = credential.password
        return if (credential.id.isNotEmpty() && !password.isNullOrEmpty()) {
            SmartLockResultEvent.Credentials(credential.id, password, credential)
        } else {
            SmartLockResultEvent.NoCredentials
        }
    }
}
