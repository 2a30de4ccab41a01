package auth.login.ui

import smartlock.SmartLockResultEvent

/**
 * Unchecked cast; throws ClassCastException unless CredentialFilter ran before it.
 */
object CredentialMapper : (Any) -> SmartLockResultEvent.Resolved {
  override fun invoke(it: Any): SmartLockResultEvent.Resolved {
    return it as SmartLockResultEvent.Resolved
  }

}
