@file:JvmName("CoroutineStarter")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

/**
 * Creates the coroutine for [receiver] and resumes it through its dispatcher.
 * A failure while starting is passed to [completion] and then rethrown.
 */
fun <R, T> (suspend R.() -> T).startCoroutine(receiver: R, completion: Continuation<T>) {
    // Creation skips the dispatcher; intercepted() wraps the coroutine so its first resume goes
    // through the context's interceptor.
    try {
        mc.j_2.a(createCoroutineUnintercepted(receiver, completion).intercepted(), Unit)
    } catch (e: Throwable) {
        // The completion learns of the start failure before it propagates, so nothing stays
        // waiting on it.
        completion.resumeWith(Result.failure(e))
        throw e
    }
}
