/*
 * A callback that does nothing useful: call casts its input to Integer and returns Unit, and
 * invoke only null-checks an AnalyticsListener.
 */
package app.handlers;

import analytics.AnalyticsListener;

import app.cache.functions.Func1;

import mediautil.ListenerCallback;

import kotlin.Unit;

public final class NoopCallback implements Func1, ListenerCallback.Listener {
    @Override
    public Object call(Object obj) {
        // A non-Integer argument throws ClassCastException even though the value is not used.
        Integer value = (Integer) obj;
        return Unit.INSTANCE;
    }

    @Override
    public void invoke(Object obj) {
        ((AnalyticsListener) obj).getClass();
    }
}
