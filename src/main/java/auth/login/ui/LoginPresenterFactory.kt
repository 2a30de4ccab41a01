package auth.login.ui

import androidx.fragment.app.Fragment
import auth.AuthComponent
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Builds the login form's presenter from what the app hands the sign-in screens.
 */
class LoginPresenterFactory(private val fragment: Fragment) {

    fun <T> create(modelClass: Class<T>): T {
        val component = AuthComponent.from(fragment.requireContext())
        return modelClass.cast(
            LoginPresenter(
                component.authStateManager().smartLockManager,
                component.loginInteractor(),
                component.signInConfig(),
                AndroidSchedulers.mainThread()
            )
        )!!
    }
}
