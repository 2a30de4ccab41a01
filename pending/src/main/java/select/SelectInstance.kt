/*
 * Lets clauses claim a select, attach a disposable handle and store a result.
 */
package select

import app.jobs.DisposableHandle

interface SelectInstance<in R> {
    fun trySelect(idempotent: Any, onCancellationConstructor: Any?): Boolean
    fun setDisposableHandle(handle: DisposableHandle)
    fun setResult(result: Any?)
}
