/*
 * Base for handler-backed coroutine dispatchers that also support delays. Subclasses supply an
 * immediate variant. Timeouts go to the shared default executor. The string form names the main
 * dispatcher when it is this instance.
 */
package app.handler

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DefaultExecutor
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

abstract class HandlerDispatcher: CoroutineDispatcher(), Delay {
    abstract val immediate: HandlerDispatcher

    /**
     * Timeouts never run on the handler; the default executor schedules the block and returns the
     * handle that cancels it.
     */
    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle = DefaultExecutor.invokeOnTimeout(timeMillis, block, context)

    override fun toString(): String {
        val m = Dispatchers.Main
        return when {
            this === m -> "Dispatchers.Main"
            // Asking Main for its immediate variant can throw; that case compares against null, so
            // the identity-hash fallback name is used.
            this === (try { m.immediate } catch (e: UnsupportedOperationException) { null }) -> "Dispatchers.Main.immediate"
            else -> null
        } ?: (javaClass.simpleName + '@' + Integer.toHexString(System.identityHashCode(this)))
    }
}
