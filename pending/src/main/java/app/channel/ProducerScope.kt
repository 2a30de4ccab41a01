/*
 * Combines a coroutine scope with the sending side and exposes the producer's ChannelCoroutine.
 */
package app.channel

import kotlinx.coroutines.CoroutineScope

interface ProducerScope<E> : CoroutineScope, SendChannel<E> {

    val channel: ChannelCoroutine<E>
}
