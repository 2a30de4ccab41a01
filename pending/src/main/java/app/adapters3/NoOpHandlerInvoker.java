/*
 * Listener that does nothing beyond casting its argument to PlaybackSubjects and null-checking it.
 */
package app.adapters3;

import app.events.ListenerSet.Listener;

public final class NoOpHandlerInvoker implements Listener {
    @Override
    public final void invoke(Object listener) {
        ((PlaybackSubjects) listener).getClass();
    }
}
