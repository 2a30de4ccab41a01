/*
 * Reads the type of the callable's value parameter at the stored parameter's index, so that index
 * must exist in the callable's parameter list.
 */
package builders

import descriptors.CallableDescriptor
import descriptors.ValueParameterDescriptor
import types.KotlinType

class ExtractParameterTypeFunction(private val parameter: ValueParameterDescriptor) :
  Function1<CallableDescriptor, KotlinType> {
  override fun invoke(callable: CallableDescriptor): KotlinType {
    return callable.valueParameters[parameter.index].type
  }
}
