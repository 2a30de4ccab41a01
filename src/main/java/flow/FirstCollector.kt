@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref

// Stores the first emitted value and aborts the upstream collection.
internal class FirstCollector<T>(val result: Ref.ObjectRef<T?>) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        result.element = value
        // Passing this collector as owner lets the abort be matched to this collection only.
        throw AbortFlowException(this)
    }
}
