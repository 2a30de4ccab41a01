/*
 * Adapts one target to several callback interfaces, switching on type in handle, in the
 * one-argument call and in the listener invoke. Forwarding branches call a ResultFunction or a
 * Function1 and cast the result to the class that branch expects. The listener invoke sends a
 * playback error or a cue list, held in target, to a media3 Player.Listener. Type 7 of call reads
 * a BaseActivity's pause state, and the two- and four-argument calls ignore type.
 */
package app.adapters;

import androidx.media3.common.PlaybackException;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import app.ui.base.BaseActivity;

import com.meldetor.player.audio.model.MediaContainerMeta;

import functions.FourArgFunction;
import functions.SingleArgAction;
import functions.SingleArgFunction;
import functions.TwoArgFunction;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import zumba.com.syncplay.api.model.Playlist;

// One adapter class serving several callbacks; type selects which one this instance is.
// A media3 session-internal callback merged into this class (c(ControllerInfo), t_2.g_2) is not kept:
// media3 keeps it package-private and no public API names it.
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ResultAdapter implements SingleArgFunction, TwoArgFunction, SingleArgAction, ListenerSet.Event<Object>, FourArgFunction {
    // Fixed at construction; any value without its own case takes the default branch.
    public final int type;
    public final Object target;

    public ResultAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // Only type 8 needs a Function1; every other type needs a ResultFunction.
    @Override
    public void handle(Object value) {
        switch (type) {
            case 3:
                {
                    ((ResultFunction) target).invoke(value);
                    return;
                }
            case 8:
                {
                    ((Function1) target).invoke(value);
                    return;
                }
            default:
                {
                    ((ResultFunction) target).invoke(value);
                    return;
                }
        }
    }

    @Override
    public Object call(Object first, Object second, Object third, Object fourth) {
        // Ignores type; target must be a four-argument function.
        return ((Function4) target).invoke(first, second, third, fourth);
    }

    // Called once for each listener in the ListenerSet. Here target carries the payload, not the
    // listener: type 4 needs a PlaybackException, and any other type needs a List of cues.
    @Override
    public void invoke(Object listener) {
        switch (type) {
            case 4:
                {
                    PlaybackException error = (PlaybackException) target;
                    ((Player.Listener) listener).onPlayerError(error);
                    return;
                }
            default:
                {
                    List items = (List) target;
                    ((Player.Listener) listener).onCues(items);
                    return;
                }
        }
    }

    @Override
    public Object call(Object value) {
        // Each cast checks the class of what the function returned. Type 10 and the default behave
        // identically.
        switch (type) {
            case 0:
                return (Playlist) ((ResultFunction) target).invoke(value);
            case 2:
                return (rx.Observable) ((ResultFunction) target).invoke(value);
            case 7:
                // Type 7 ignores value and is true while the activity is not paused.
                return !((BaseActivity) target).isPaused();
            case 9:
                return (MediaContainerMeta) ((ResultFunction) target).invoke(value);
            case 10:
                return (Boolean) ((Function1) target).invoke(value);
            case 12:
                return (List) ((ResultFunction) target).invoke(value);
            default:
                return (Boolean) ((Function1) target).invoke(value);
        }
    }

    // The result must be a Unit or null, otherwise the cast throws ClassCastException.
    @Override
    public Object call(Object first, Object second) {
        return (Unit) ((Function2) target).invoke(first, second);
    }
}
