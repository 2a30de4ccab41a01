package signin

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.login.LoginResult
import app.login.facebook.CancelledError
import app.login.google.GoogleSignInError
import app.network.error.ErrorResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import result.ResultStatus

/**
 * The Google sign-in of the login screen, kept by the activity: the launcher of Google's account
 * picker and the handling of its answer.
 */
class SignInViewModel : ViewModel() {

    /** Registered by the login form before it starts. */
    lateinit var signInLauncher: ActivityResultLauncher<Intent>

    /** The sign-in's launcher ([signInLauncher]), as the login screen's click starts it. */
    val launcher: ActivityResultLauncher<Intent> get() = signInLauncher

    /** Logs in with the Google token; set when the sign-in is started. */
    var tokenLogin: ((ResultStatus<ErrorResult, String>) -> Single<LoginResult>)? = null

    val disposables = CompositeDisposable()

    /**
     * Turns the picker's answer into the account's ID token and logs in with it; a cancel or a
     * failure comes out as LoginResult.Error.
     */
    fun onSignInResult(activityResult: ActivityResult, onResult: (LoginResult) -> Unit) {
        val token: ResultStatus<ErrorResult, String> = try {
            val account = GoogleSignIn.getSignedInAccountFromIntent(activityResult.data)
                .getResult(ApiException::class.java)
            val idToken = account?.idToken
            if (idToken == null) ResultStatus.Failure(GoogleSignInError.NoCredentialError) else ResultStatus.Success(idToken)
        } catch (e: ApiException) {
            if (e.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                ResultStatus.Failure(CancelledError)
            } else {
                ResultStatus.Failure(GoogleSignInError.SignInFailed(e))
            }
        }
        val login = tokenLogin
        if (login == null) {
            if (token is ResultStatus.Failure) onResult(LoginResult.Error(token.value))
            return
        }
        disposables.add(login(token).subscribe { result -> onResult(result) })
    }

    override fun onCleared() {
        disposables.clear()
    }
}

/**
 * The activity's instance of modelClass, shared by its fragments.
 */
fun <T : ViewModel> FragmentActivity.getActivityScopedViewModel(modelClass: Class<T>): T =
    ViewModelProvider(this)[modelClass]
