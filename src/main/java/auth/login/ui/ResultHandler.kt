package auth.login.ui

import app.login.LoginResult
import providers.SignInProvider
import screens.LoginScreenFragment

/**
 * Needs a non-null result and a presenter whose delegate is a LoginScreenFragment, otherwise it
 * throws.
 */
class ResultHandler(private val delegate: LoginPresenter, private val callback: SignInProvider) :
    (LoginResult?) -> Unit {
  override fun invoke(result: LoginResult?) {
    with(delegate) {
      // "this" is the presenter here, so this.delegate is the login fragment
      (this.delegate as LoginScreenFragment).showProgress(false)
      handleState(result!!, callback)
    }
  }

}
