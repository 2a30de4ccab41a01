package social

import android.content.Context
import androidx.fragment.app.Fragment
import app.login.LoginResult
import app.search.BootstrapLoader
import app.login.facebook.CancelledError
import app.network.error.ErrorResult
import app.network.error.toErrorResult
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import result.ResultStatus

/**
 * The Facebook login of the login screen (Facebook SDK): its callback manager, which must see the
 * screen's activity results, and the login manager the screen registers its callback with.
 */
class FacebookLoginHolder(context: Context) {

    init {
        BootstrapLoader(context).load()
    }

    val callbackManager: CallbackManager = CallbackManager.Factory.create()

    val loginManager = Login()

    /** Logs in with the Facebook token; set when the login is started. */
    var tokenLogin: ((ResultStatus<ErrorResult, String>) -> Single<LoginResult>)? = null

    val disposables = CompositeDisposable()

    fun logIn(fragment: Fragment) {
        LoginManager.getInstance().logInWithReadPermissions(fragment, callbackManager, listOf("email", "public_profile"))
    }

    fun facebookLogout() {
        LoginManager.getInstance().logOut()
    }

    /**
     * Hands the Facebook SDK a callback that turns its answer into the app's login.
     */
    inner class Login {
        fun registerCallback(callbackManager: CallbackManager, callback: FacebookLoginCallback) {
            LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<com.facebook.login.LoginResult> {
                override fun onSuccess(result: com.facebook.login.LoginResult) {
                    val token = ResultStatus.Success<ErrorResult, String>(result.accessToken.token)
                    val login = tokenLogin
                    if (login != null) disposables.add(login(token).subscribe { loginResult -> callback.onResult(loginResult) })
                }

                override fun onCancel() {
                    callback.onResult(LoginResult.Error(CancelledError))
                }

                override fun onError(error: FacebookException) {
                    callback.onResult(LoginResult.Error(error.toErrorResult()))
                }
            })
        }
    }
}
