/*
 * Holds an int mode fixed at construction: the no-argument constructor picks 1, the EventTime
 * constructor 0, and the two-argument one takes the caller's value. Only mode 2 makes call parse
 * its String argument into a Uri; any other mode returns Boolean.FALSE. apply reads a Cue's
 * content and invoke only casts to PlaybackSubjects.
 */
package app.adapters3;

import android.net.Uri;

import androidx.media3.exoplayer.audio.AudioSink;

import app.cache.functions.Func1;
import app.events.ListenerSet.Listener;
import app.functions.Getter;
import app.text.Cue;
import kotlin.jvm.functions.Function1;

public final class PlayerStateHolder implements Listener, Getter, Func1 {
    // selects what call() does: 2 parses a Uri, anything else answers false
    public final int mode;

    public PlayerStateHolder() {
        mode = 1;
    }

    public PlayerStateHolder(int mode, Function1 function) {
        this.mode = mode;
    }

    public PlayerStateHolder(PlaybackSubjects.EventTime eventTime, AudioSink.a_2 audioConfig) {
        mode = 0;
    }

    @Override
    public Object apply(Object cue) {
        return ((Cue) cue).content;
    }

    @Override
    public Object call(Object o) {
        switch (mode) {
            case 2:
                return Uri.parse((String) o);
            default:
                return Boolean.FALSE;
        }
    }

    @Override
    public void invoke(Object listener) {
        ((PlaybackSubjects) listener).getClass();
    }
}
