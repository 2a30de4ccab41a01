/*
 * Sending side of a channel: waiter registration, a select-based send attempt, plain send and a
 * fullness check.
 */
package app.channel

import continuations.Continuation2

interface SendChannel<E> {
    fun addWaiter(waiter: Waiter)

    fun trySelectSend(select: Continuation2, result: Any?): Any?

    fun send(event: E): Any

    fun isFull(): Boolean
}
