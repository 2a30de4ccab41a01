/*
 * construct returns a new empty OrderedTreeMap on every call, and invoke only casts its argument
 * to PlaybackSubjects, throwing on other types.
 */
package app.adapters3;

import app.events.ListenerSet.Listener;
import app.json.InstanceFactory;
import app.json.OrderedTreeMap;

public final class ObjectSupplierHandler implements Listener, InstanceFactory {
    @Override
    public Object construct() {
        return new OrderedTreeMap<>();
    }

    @Override
    public void invoke(Object listener) {
        ((PlaybackSubjects) listener).getClass();
    }
}
