@file:JvmName("CoroutineUtils")

package app.coroutines

import app.concurrency.CancellableDispatchedContinuation
import hc.D0_2
import hc.y_2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Runs [block] in the calling thread with [cont] as its completion. Returns the final state,
 * or [COROUTINE_SUSPENDED] when the block suspended or the coroutine still waits for children.
 */
@Suppress("UNCHECKED_CAST")
fun startUndispatched(
        cont: CancellableDispatchedContinuation<*>,
        receiver: CancellableDispatchedContinuation<*>,
        block: suspend CancellableDispatchedContinuation<*>.() -> Any?
): Any? {
    // The block is invoked directly as a function with the completion appended, so it runs in this
    // thread without dispatch.
    val result = try {
        (block as (CancellableDispatchedContinuation<*>, CancellableDispatchedContinuation<*>) -> Any?)
                .invoke(receiver, cont)
    } catch (e: Throwable) {
        // A thrown exception becomes a y_2 state and goes through the same handling as a normal
        // result.
        y_2(false, e)
    }
    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    val state = cont.resumeUndispatched(result)
    if (state === D0_2.b) {
        return COROUTINE_SUSPENDED
    }
    // A failed final state is rethrown to the caller rather than returned.
    if (state is y_2) {
        throw state.a
    }
    return D0_2.a(state)
}
