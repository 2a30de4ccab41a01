/*
 * Predicate that is true only for SmartLockResultEvent.Credentials values, for filtering streams.
 */
package auth.login.ui

import auth.login.smartlock.SmartLockResultEvent

object CredentialFilter : (Any) -> Boolean {
  override fun invoke(it: Any): Boolean {
    return it is SmartLockResultEvent.Credentials
  }

}
