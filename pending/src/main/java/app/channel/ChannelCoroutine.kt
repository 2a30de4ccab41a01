/*
 * A coroutine that serves as its own producer channel: cancellation closes the sink with the
 * cause, and normal completion completes the sink with null, ignoring the value.
 */
package app.channel

import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext

public class ChannelCoroutine<E>(
    context: CoroutineContext,
    options: _ChannelOptions?
) : ChannelBase(context, options), ProducerScope<E> {
    override val channel: ChannelCoroutine<E>
        get() = this

    override fun onCancelled(result: Boolean, cause: Throwable) {
        // The cause goes to the context's coroutine exception handling only when closeWith returns
        // false and result is false; otherwise it is dropped here.
        if (!sink.closeWith(false, cause) && !result) {
            handleCoroutineException(context, cause)
        }
    }

    override fun onResult(value: Any) {
        sink.completeWith(null)
    }
}
