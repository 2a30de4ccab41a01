/*
 * A property declaration with a const flag, compile-time value and type parameters.
 */
package metadata

import types.KotlinType

public interface PropertyDescriptor : Declaration, TypeParameterOwner {
  public val isConst: Boolean

  public val compileTimeValue: KotlinType

  public val typeParameterList: List<TypeParameter>
}
