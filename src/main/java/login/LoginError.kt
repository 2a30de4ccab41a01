package login

import app.network.error.ErrorResult
import auth.login.ui.LoginEvent

/**
 * The login form's field errors (app.music.ActionFunction2 kind 7). app.login3.LoginFragment's showError
 * marks the email field for LoginEvent.Loading and the password field for LoginEvent.Failed.
 */
object LoginError {
    val EmptyEmail: ErrorResult = LoginEvent.Loading
    val EmptyPassword: ErrorResult = LoginEvent.Failed
}
