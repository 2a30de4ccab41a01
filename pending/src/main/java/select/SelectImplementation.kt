/*
 * Keeps a select's progress in one volatile field that changes only by compare-and-set through the
 * companion's field updater, so competing threads retry in a loop instead of locking.
 * selectInternal appends each offered value to a list of recorded values, starting a fresh list
 * when it finds the registered marker. cancelImpl swaps any state except completed for the
 * cancelled marker. The disposable handle and the result are plain fields that callers set
 * directly.
 */
package select

import app.concurrency.Segment
import app.jobs.DisposableHandle
import app.jobs.Placeholder
import app.jobs.ResultSetter
import app.jobs.SelectCancellable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class SelectImplementation<R> : SelectCancellable, SelectInstance<R>, ResultSetter {
    var parent: DisposableHandle? = null
        private set

    /**
     * Holds null, one of the marker symbols, a Placeholder, a CancelHandlerNode, or the list of
     * values recorded so far.
     */
    @Volatile
    private var state: Any? = null

    inner class CancelHandlerNode

    override fun setDisposableHandle(handle: DisposableHandle) {
        parent = handle
    }

    override fun cancel(cause: Throwable?) = cancelImpl()

    override fun trySelect(idempotent: Any, onCancellationConstructor: Any?): Boolean =
        selectInternal(idempotent).let { ret ->
            val success = ret == 0
            success
        }

    override fun setResult(result: Any?) {
        this.result = result
    }

    var result: Any? = null
        private set

    override fun registerClause(clause: Segment<*>, index: Int) {
    }

    // Returns 1 once the value is recorded, 2 if cancelled, 3 if already completed.
    private fun selectInternal(value: Any?): Int {
        while (true) {
            val curState = state
            when {
                // A Placeholder means another thread is mid-update, so the loop spins and rereads.
                curState is Placeholder -> continue // retry
                curState === stateCompleted || curState is CancelHandlerNode -> return 3
                curState === stateCancelled -> return 2
                curState === stateRegistered -> {
                    if (stateUpdater.compareAndSet(this, curState, listOf(value))) return 1
                }
                // Kotlin's plus builds a new list, so the swap fails if another thread appended
                // first; for example, [a] offered b becomes [a, b].
                curState is List<*> -> {
                    if (stateUpdater.compareAndSet(this, curState, curState + value)) return 1
                }
                else -> error("Unexpected state: $curState")
            }
        }
    }

    private fun cancelImpl() {
        while (true) {
            val curState = state
            when {
                curState === stateCompleted -> return // already completed, no way to cancel directly
                else -> {
                    if (stateUpdater.compareAndSet(this, curState, stateCancelled)) return
                }
            }
        }
    }

    companion object {
        /**
         * The cast lets the updater accept any SelectImplementation and null or any state value.
         */
        @Suppress("UNCHECKED_CAST")
        private val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(
            SelectImplementation::class.java, Any::class.java, "state"
        ) as AtomicReferenceFieldUpdater<SelectImplementation<*>, Any?>
    }
}
