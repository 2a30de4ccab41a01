/*
 * Maps a callable to the type of its dispatch receiver parameter, and throws NullPointerException
 * when there is none.
 */
package builders

import descriptors.CallableDescriptor
import types.KotlinType

object ExtractTypeFunction :
  Function1<CallableDescriptor, KotlinType> {
  override fun invoke(callable: CallableDescriptor): KotlinType {
    return callable.dispatchReceiverParameter!!.type
  }
}
