/*
 * Cancellation callback that removes the pending resume task from the context's handler.
 */
package app.handler

class CancelCallbacksHandler(
    private val context: HandlerContext,
    private val task: ResumeRunnable
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = context.handler.removeCallbacks(task)
}
