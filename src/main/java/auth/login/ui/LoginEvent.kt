/*
 * Login screen states, each an ErrorResult; LoginFragment sends Loading when login is tapped.
 */
package auth.login.ui

import app.network.error.ErrorResult

sealed class LoginEvent : ErrorResult() {
  object Idle : LoginEvent()
  object Loading : LoginEvent()
  object Failed : LoginEvent()
}
