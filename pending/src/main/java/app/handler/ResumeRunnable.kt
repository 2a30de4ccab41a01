/*
 * Runnable posted to the handler that resumes the waiting continuation with Unit on the handler's
 * thread, without dispatching again.
 */
package app.handler

import kotlinx.coroutines.CancellableContinuation

class ResumeRunnable(
    private val cancellable: CancellableContinuation<Unit>,
    private val handlerContext: HandlerContext
) : Runnable {
    override fun run() {
        with(cancellable) { handlerContext.resumeUndispatched(Unit) }
    }
}
