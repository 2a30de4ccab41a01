/*
 * Maps a callable to its return type, and throws NullPointerException when that type is null.
 */
package builders

import descriptors.CallableDescriptor
import types.KotlinType

object ExtractReturnTypeFunction :
  Function1<CallableDescriptor, KotlinType> {
  override fun invoke(callable: CallableDescriptor): KotlinType {
    return callable.returnType!!
  }
}
