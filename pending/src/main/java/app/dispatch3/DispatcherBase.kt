/*
 * Forwards coroutine dispatches to a WorkerPool, and marks yields as tail dispatches.
 */
package app.dispatch3

import coroutines.ExecutorDispatcher
import kotlin.coroutines.CoroutineContext

open class DispatcherBase: ExecutorDispatcher(){
    /**
     * Must be assigned before the first dispatch, or lateinit access throws.
     */
    lateinit var executor: WorkerPool

    final override fun dispatch(context: CoroutineContext, block: Runnable) {
        executor.enqueue(block)
    }
    final override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        executor.enqueue(block, tailDispatch = true)
    }


}
