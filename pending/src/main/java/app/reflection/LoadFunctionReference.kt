/*
 * Wraps MemberDeserializer.loadFunction as a singleton function-reference object of arity two, so
 * it can be passed wherever a Function2 from a deserializer and a ProtoBuf function to a
 * SimpleFunctionDescriptor is expected.
 */
package app.reflection

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

object LoadFunctionReference: FunctionReferenceImpl(2, MemberDeserializer::class.java, "loadFunction", "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;", 0), Function2<MemberDeserializer, ProtoBuf.Function, SimpleFunctionDescriptor> {
    override fun invoke(p0: MemberDeserializer, p1: ProtoBuf.Function): SimpleFunctionDescriptor {
        // The first argument acts as the receiver, and the call forwards the second argument
        // straight to its loadFunction.
        return p0.loadFunction(p1)
    }
}
