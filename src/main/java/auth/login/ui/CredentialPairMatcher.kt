/*
 * RxJava Function3 yielding whether Smart Lock credentials match the given email and password,
 * returned as R.
 */
package auth.login.ui

import io.reactivex.functions.Function3
import auth.login.smartlock.SmartLockResultEvent

class CredentialPairMatcher<T1 : Any, T2 : Any, T3 : Any, R : Any> : Function3<T1, T2, T3, R> {
  @Suppress("UNCHECKED_CAST")
  override fun apply(t1: T1, t2: T2, t3: T3): R {
    // R must be Boolean at the call site; arguments of other types throw ClassCastException.
    return ((t1 as SmartLockResultEvent.Credentials).email == t2 as CharSequence &&
        t1.password == t3 as CharSequence) as R
  }
}
