package app.channel

import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Reads Job from the caller's coroutine context; it must be this same scope object, so calls from
 * any other coroutine are rejected.
 */
public suspend fun ProducerScope<*>.awaitClose2(block: () -> Unit) {
  // ensure we're running inside the producer's own context
  if (kotlin.coroutines.coroutineContext[Job] !== this) {
    throw IllegalStateException("awaitClose() can only be invoked from the producer context")
  }
  try {
    // suspend until the registered waiter resumes the continuation
    suspendCancellableCoroutine<Unit> { cont ->
      addWaiter(Waiter(cont))
    }
  } catch (e: Throwable) {
    // on cancellation or error, still run the block
    block()
    // Rethrow after block runs so cancellation or failure still reaches the caller.
    throw e
  }
  // Reached only when the continuation resumes normally.
  block()
}
