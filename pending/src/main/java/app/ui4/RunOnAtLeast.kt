/*
 * Suspends until the owner's lifecycle reaches minState, then runs the block once. If the caller
 * is already where Dispatchers.Main.immediate runs and the state is high enough, the block runs at
 * once. Otherwise the coroutine suspends while an observer built by a0_2 waits on the lifecycle. A
 * cancellation handler built from Z_2 gets the same dispatcher, lifecycle and observer.
 */
package app.ui4

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleDestroyedException
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.X_2
import androidx.lifecycle.Z_2
import androidx.lifecycle.a0_2
import app.cache.playservices.ShowPlayServicesDialogTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext

suspend fun runOnAtLeast(
    owner: LifecycleOwner,
    minState: Lifecycle.State,
    block: ShowPlayServicesDialogTask,
) {
    val lifecycle = owner.lifecycle
    // INITIALIZED and DESTROYED order below CREATED, so both are rejected here.
    if (minState < Lifecycle.State.CREATED) {
        throw IllegalArgumentException(
            "target state must be CREATED or greater, found $minState"
        )
    }
    // Check if the lifecycle is a
    // valid state to continue.
    val context = coroutineContext
    val s = Dispatchers.Main.immediate
    // A false result means the current context can run main-immediate work in place, so the
    // lifecycle may be read directly.
    val dispatchNeeded = s.isDispatchNeeded(context)
    if (!dispatchNeeded) {
        // A destroyed lifecycle can never reach minState, so the caller gets an exception instead
        // of waiting forever.
        if (lifecycle.currentState === Lifecycle.State.DESTROYED) {
            throw LifecycleDestroyedException()
        }
        // For example, a RESUMED lifecycle with minState STARTED compares at or above it, so the
        // block runs without suspending.
        if (lifecycle.currentState.compareTo(minState) >= 0) {
            block.invoke()
            return
        }
    }

    // suspendCancellableCoroutine to suspend the coroutine.
    return suspendCancellableCoroutine<Unit> { co ->
        // Add an observer for the lifecycle
        val observer = a0_2(
            minState,
            lifecycle,
            co,
            { block.invoke() },
        )
        // Off the main context, the observer is not added here: it is wrapped in X_2 and
        // dispatched to the main dispatcher.
        if (dispatchNeeded) {
            s.dispatch(
                EmptyCoroutineContext,
                X_2(
                    lifecycle,
                    observer,
                ),
            )
        } else {
            lifecycle.addObserver(observer)
        }

        // Handle cancellation of the waiting coroutine.
        co.invokeOnCancellation(
            Z_2(
                s,
                lifecycle,
                observer,
            ),
        )
    }
}
