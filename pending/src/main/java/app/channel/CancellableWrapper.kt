/*
 * Adapts a pending continuation to SelectHandle by passing each onSelect call, with its select
 * instance and index, straight through.
 */
package app.channel

import concurrency.SelectInstance
import coroutines.PendingContinuation
import coroutines.SelectHandle

class CancellableWrapper<E>(
    val continuation: PendingContinuation<ChannelResult<E>>
) : SelectHandle {
    override fun onSelect(select: SelectInstance<*>, index: Int) {
        continuation.onSelect(select, index)
    }
}
