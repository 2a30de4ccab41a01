package app.login

import app.network.error.ErrorResult

/**
 * A sealed result type for resolving the result of certain user actions such as login.
 */
sealed class LoginResult {
    /**
     * Idle and Loading are ignored by analytics but still clear the session.
     */
    object Idle: LoginResult()
    object Loading: LoginResult()
    data class Success(val firstName: String) : LoginResult()
    data class Error(val error: ErrorResult) : LoginResult()
    object Canceled : LoginResult()
}
