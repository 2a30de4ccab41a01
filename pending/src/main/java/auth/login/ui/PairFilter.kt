package auth.login.ui

import smartlock.SmartLockResultEvent

/**
 * Keeps only CredentialPair events, so PairMapper's cast after it cannot fail.
 */
object PairFilter : (Any) -> Boolean {
  override fun invoke(it: Any): Boolean {
    return it is SmartLockResultEvent.CredentialPair
  }

}
