/*
 * Predicate passing only SmartLockResultEvent.Credentials; LoginFragment filters Smart Lock
 * results with it.
 */
package auth.login.ui

import auth.login.smartlock.SmartLockResultEvent

object PairFilter : (Any) -> Boolean {
  override fun invoke(it: Any): Boolean {
    return it is SmartLockResultEvent.Credentials
  }

}
