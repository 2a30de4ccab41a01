/*
 * An annotated scope with an FqName, a predicate-based member filter and a supertype list.
 */
package metadata

import kotlin.collections.C_2
import names.FqName

public interface Scoped : Annotated {
  public val fqName: FqName

  public fun filterMembers(predicate: (Any) -> Boolean): C_2

  public val supertypeList: C_2
}
