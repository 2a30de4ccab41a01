/*
 * Describes a protected visibility that b renders with the protected keyword and that c maps to
 * m0_2.g_2.c.
 */
package visibility

import db.m0_2
import db.n0_2

class ProtectedStaticVisibility(name: String, isProtected: Boolean) :
  n0_2(name, isProtected) {
  override fun b(): String {
    return "protected/*protected static*/"
  }

  override fun c(): n0_2 {
    return m0_2.g_2.c
  }

  companion object {
    val PROTECTED_STATIC = ProtectedStaticVisibility("protected_static", true)
  }
}
