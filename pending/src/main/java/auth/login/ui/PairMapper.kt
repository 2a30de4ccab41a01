package auth.login.ui

import smartlock.SmartLockResultEvent

/**
 * Unchecked cast; throws ClassCastException unless PairFilter ran before it.
 */
object PairMapper : (Any) -> SmartLockResultEvent.CredentialPair {

  override fun invoke(it: Any): SmartLockResultEvent.CredentialPair {
    return it as SmartLockResultEvent.CredentialPair
  }

}
