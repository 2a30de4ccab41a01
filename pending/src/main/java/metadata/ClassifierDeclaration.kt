/*
 * A named classifier declaration that exposes a KotlinType as innerClassId.
 */
package metadata

import types.KotlinType

public interface ClassifierDeclaration : HasName {
  public val innerClassId: KotlinType
}
