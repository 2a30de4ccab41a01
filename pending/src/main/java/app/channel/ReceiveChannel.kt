/*
 * Receiving side of a channel: suspending receive, cancellation with an optional cause, polling
 * and iteration.
 */
package app.channel

import java.util.concurrent.CancellationException

interface ReceiveChannel<E> {
    suspend fun receive(): E
    fun cancel(cause: CancellationException?)

    fun pollValue(): Any

    fun iterator(): ChannelIterator<E>
}
