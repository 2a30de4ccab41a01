package app.adapters;

import androidx.media3.common.PlaybackException;

import qualarel.com.zumbacommons.extensions.MultiArgFunction;
import qualarel.com.zumbacommons.extensions.RxExtensionsKt;

import com.meldetor.player.audio.model.MediaContainerMeta;

import filters.StateFilter;

import functions.FourArgFunction;
import functions.SingleArgAction;
import functions.SingleArgFunction;
import functions.TwoArgFunction;

import java.util.List;

import kotlin.Unit;

import lambdas.PairCallback;

import mediautil.ListenerCallback;

import playback.PlayerEvents;

import player.PlayerCallback;

import screens.PlayerScreen;

import zumba.com.syncplay.api.model.Playlist;

// One adapter class serving several callbacks; type selects which one this instance is.
public final class ResultAdapter implements SingleArgFunction, TwoArgFunction, SingleArgAction, ListenerCallback.Listener, androidx.media3.session.t_2.g_2, FourArgFunction {
    public final int type;
    public final Object target;

    public ResultAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void c(androidx.media3.session.r_2.d_2 info) {
        ((androidx.media3.session.t_2) target).g.p.performAction();
    }

    @Override
    public void handle(Object value) {
        // Only type 8 expects a PlayerCallback target; every other type expects a ResultFunction.
        switch (type) {
            case 3:
                {
                    ((ResultFunction) target).invoke(value);
                    return;
                }
            case 8:
                {
                    ((PlayerCallback) target).invoke(value);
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
        // Ignores type; target must be a MultiArgFunction.
        return RxExtensionsKt.callWithFour((MultiArgFunction) target, first, second, third, fourth);
    }

    @Override
    public void invoke(Object listener) {
        // Type 4 delivers the target itself as the error; every other type treats the target as
        // the item list.
        switch (type) {
            case 4:
                {
                    PlaybackException error = (PlaybackException) target;
                    ((PlayerEvents.Listener) listener).onPlayerError(error);
                    return;
                }
            default:
                {
                    List items = (List) target;
                    ((PlayerEvents.Listener) listener).onItemsChanged(items);
                    return;
                }
        }
    }

    @Override
    public Object call(Object value) {
        // The cast after each invoke must match what target returns for that type, or it throws
        // ClassCastException.
        switch (type) {
            case 0:
                return (Playlist) ((ResultFunction) target).invoke(value);
            case 2:
                return (rx.d_2) ((ResultFunction) target).invoke(value);
            case 7:
                // Type 7 ignores value and returns the negation of isActive.
                return !((PlayerScreen) target).isActive;
            case 9:
                return (MediaContainerMeta) ((ResultFunction) target).invoke(value);
            case 10:
                return (Boolean) ((StateFilter) target).invoke(value);
            case 12:
                return (List) ((ResultFunction) target).invoke(value);
            default:
                return (Boolean) ((StateFilter) target).invoke(value);
        }
    }

    @Override
    public Object call(Object first, Object second) {
        // Ignores type; the PairCallback must return Unit or null, or the cast throws.
        return (Unit) ((PairCallback) target).invoke(first, second);
    }
}
