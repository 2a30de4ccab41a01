/*
 * Casts a value to SmartLockResultEvent.Credentials; any other type throws ClassCastException, so
 * filter first.
 */
package auth.login.ui

import auth.login.smartlock.SmartLockResultEvent

object CredentialMapper : (Any) -> SmartLockResultEvent.Credentials {
  override fun invoke(it: Any): SmartLockResultEvent.Credentials {
    return it as SmartLockResultEvent.Credentials
  }

}
