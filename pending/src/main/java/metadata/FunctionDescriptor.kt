/*
 * A type-based function descriptor with an inline flag and return type.
 */
package metadata

import types.KotlinType

public interface FunctionDescriptor : TypeBase {
  public val isInline: Boolean

  public val returnType: KotlinType?
}
