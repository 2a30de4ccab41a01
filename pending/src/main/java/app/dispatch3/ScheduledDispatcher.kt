/*
 * Sends every dispatch to the default dispatcher's pool at blocking priority. The two overrides
 * differ only in their final boolean argument.
 */
package app.dispatch3

import coroutines.BaseDispatcher
import kotlin.coroutines.CoroutineContext

object ScheduledDispatcher:BaseDispatcher() {

    final override
    fun dispatch(context: CoroutineContext, block: Runnable) {
        DefaultDispatcher.DEFAULT.executor
            .enqueue(block, TaskDefaults.blockingPriority, false)
    }

    final override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        DefaultDispatcher.DEFAULT.executor
            .enqueue(block, TaskDefaults.blockingPriority, true)
    }
}
