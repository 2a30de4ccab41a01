package visibility

import db.m0_2
import db.n0_2

class PackageVisibility(name: String, isProtected: Boolean) :
  n0_2(name, isProtected) {
  override fun b(): String {
    return "public/*package*/"
  }

  /**
   * Returns 0 for the same instance, 1 against m0_2.e_2.c or m0_2.f_2.c, -1 for anything else.
   */
  override fun a(visibility: n0_2): Int? {
    if (this === visibility) {
      return 0
    }
    // More visible than the private visibilities, less visible than the rest
    return if (visibility === m0_2.e_2.c || visibility === m0_2.f_2.c) 1 else -1
  }

  override fun c(): n0_2 {
    return m0_2.g_2.c
  }

  companion object {
    /**
     * Shared instance, not protected.
     */
    val PACKAGE = PackageVisibility("package", false)
  }
}
