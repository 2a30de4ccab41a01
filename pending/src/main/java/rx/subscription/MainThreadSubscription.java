/*
 * Base for subscriptions whose cleanup must run on the Android main thread. unsubscribe sets an
 * atomic flag once, then calls onUnsubscribe directly on the main looper or schedules it on a
 * Schedulers2 worker from any other thread.
 */
package rx.subscription;

import android.os.Looper;

import functions.NoArgAction;

import schedulers.Schedulers2;

import java.util.concurrent.atomic.AtomicBoolean;

import reactive.SubscriptionHandle;

public abstract class MainThreadSubscription implements SubscriptionHandle {

    /**
     * Compares loopers, so a background thread with its own Looper still fails.
     */
    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Expected to be called on the main thread but was "+Thread.currentThread().getName());
        }
    }

    public final AtomicBoolean unsubscribed = new AtomicBoolean();

    public abstract void onUnsubscribe();

    @Override
    public final boolean isUnsubscribed() {
        return unsubscribed.get();
    }

    @Override
    public final void unsubscribe() {
        // compareAndSet lets only the first of repeated or concurrent calls through, so
        // onUnsubscribe runs at most once. isUnsubscribed already reads true before a scheduled
        // cleanup has run.
        if (unsubscribed.compareAndSet(false, true)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                onUnsubscribe();
            } else {
                // Off the main thread, hand the cleanup over to a main-thread worker.
                Schedulers2.get().createWorker().schedule(new NoArgAction() {
                    @Override public void call() {
                        onUnsubscribe();
                    }
                });
            }
        }
    }
}
