/*
 * A type that may point to a TypeRef.
 */
package metadata

import typeinfo.TypeRef

public interface ValueType : TypeBase {
  public val type: TypeRef?
}
