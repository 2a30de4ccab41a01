/*
 * Three unrelated callbacks: call maps a MusicCategory to its music(), construct returns a fresh
 * insertion-ordered LinkedHashMap each time, and invoke only casts its argument to
 * PlaybackSubjects.
 */
package app.adapters3;

import java.util.LinkedHashMap;

import app.cache.functions.Func1;
import app.events.ListenerSet.Listener;
import app.json.InstanceFactory;
import zumba.com.syncplay.api.model.MusicCategory;

public final class MusicCategoryMapper implements Listener, Func1, InstanceFactory {
    @Override
    public Object call(Object category) {
        return ((MusicCategory) category).music();
    }

    @Override
    public Object construct() {
        return new LinkedHashMap();
    }

    @Override
    public void invoke(Object listener) {
        ((PlaybackSubjects) listener).getClass();
    }
}
