/*
 * A type that exposes a KotlinType as its class descriptor.
 */
package metadata

import types.KotlinType

public interface Typed : TypeBase {
  public val classDescriptor: KotlinType
}
