/*
 * Describes a protected visibility whose a ranks it against another n0_2 value and whose c maps it
 * to m0_2.g_2.c.
 */
package visibility

import db.m0_2
import db.n0_2

class ProtectedAndPackageVisibility(name: String, isProtected: Boolean) :
  n0_2(name, isProtected) {
  override fun b(): String {
    return "protected/*protected and package*/"
  }

  override fun a(visibility: n0_2): Int? {
    if (this == visibility) {
      return 0
    }
    // This check runs before the private case, so m0_2.b_2.c yields null rather than -1.
    if (visibility === m0_2.b_2.c) {
      return null
    }
    // More visible than the private visibilities, less visible than the rest
    return if (visibility === m0_2.e_2.c || visibility === m0_2.f_2.c) 1 else -1
  }

  override fun c(): n0_2 {
    return m0_2.g_2.c
  }

  companion object {
    val PROTECTED_AND_PACKAGE = ProtectedAndPackageVisibility("protected_and_package", true)
  }
}
