/*
 * Ignores its input and checks the connection state once per call. In state 3 it returns a
 * ResponseObserver already holding Unit, and in any other state it returns flatMappedIntegers.E(1)
 * from the event streams.
 */
package app.handlers;

import app.cache.functions.Func1;

import app.media.ConnectionState;

import reactive.ResponseObserver;

import kotlin.Unit;

public final class ConditionalTask implements Func1 {
    public final ConnectionState connectionState;
    public final PlayerEventStreams eventStreams;

    public ConditionalTask(ConnectionState connectionState, PlayerEventStreams playerEventStreams) {
        this.connectionState = connectionState;
        this.eventStreams = playerEventStreams;
    }

    @Override
    public final Object call(Object obj) {
        // Only the exact value 3 counts as reached.
        boolean stateReached = this.connectionState.getState() == 3;
        PlayerEventStreams playerEventStreams = this.eventStreams;
        if (stateReached) {
            return new ResponseObserver(Unit.INSTANCE);
        }
        return playerEventStreams.flatMappedIntegers.E(1);
    }
}
