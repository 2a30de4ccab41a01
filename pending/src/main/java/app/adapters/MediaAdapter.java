/*
 * Adapts one stored target to several callback interfaces; only call and handle let type choose
 * the target's class. Method a hands the state to a ValueConsumer, c plays or pauses the player
 * reached through its target, and invoke reports session info to a listener. test goes through
 * RxExtensionsKt, and the two-argument call goes through an IndexFunction. The methods that ignore
 * type need the same target class on every instance.
 */
package app.adapters;

import qualarel.com.zumbacommons.extensions.RxExtensionsKt;

import sync.cache.Response2;

import callbacks.ItemPredicate;

import events.EventCallback;

import functions.SingleArgAction;
import functions.SingleArgFunction;
import functions.TwoArgFunction;

import indexing.IndexFunction;

import lambdas.ItemCallback;

import mediautil.AndroidUtil;
import mediautil.ListenerCallback;
import mediautil.ValueConsumer;

import playback.PlayerEvents;

import app.tasks.SessionState;

// One adapter class serving several callbacks; type selects which one this instance is.
public final class MediaAdapter implements SingleArgFunction, SingleArgAction, ListenerCallback.Listener, androidx.media3.session.t_2.g_2,
        androidx.media3.session.x_2.b_2, ItemPredicate, TwoArgFunction {
    /**
     * Read only by call and handle; every other method ignores it.
     */
    public final int type;
    public final Object target;

    public MediaAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * The info argument is unused; only the state reaches the consumer.
     */
    @Override
    public void a(SessionState state, androidx.media3.session.r_2.d_2 info) {
        ((ValueConsumer) target).accept(state);
    }

    /**
     * Plays when shouldShowPlayButton reports true for this player; otherwise it falls through to
     * the pause path.
     */
    @Override
    public void c(androidx.media3.session.r_2.d_2 info) {
        SessionState player = ((androidx.media3.session.t_2) target).g.p;
        if (AndroidUtil.shouldShowPlayButton(player, true)) {
            AndroidUtil.handlePlayButtonAction(player);
            return;
        }
        // The null and command checks guard only the pause, so an absent player, or one without
        // command 1, leaves playback untouched.
        if (player != null && player.isCommandAvailable(1)) {
            player.pause();
        }
    }

    @Override
    public Object call(Object value) {
        // Every case runs a PredicateFunction. Type 7 expects a Response2 back and all others a
        // Boolean, so a result of the wrong class throws ClassCastException.
        switch (type) {
            case 0:
                return (Boolean) ((PredicateFunction) target).invoke(value);
            case 2:
                return (Boolean) ((PredicateFunction) target).invoke(value);
            case 7:
                return (Response2) ((PredicateFunction) target).invoke(value);
            default:
                return (Boolean) ((PredicateFunction) target).invoke(value);
        }
    }

    @Override
    public void invoke(Object listener) {
        androidx.media3.session.z_2 info = (androidx.media3.session.z_2) target;
        ((PlayerEvents.Listener) listener).onSessionInfoChanged(info.I);
    }

    /**
     * Passes the PredicateFunction itself, not a result of it, to testPredicate.
     */
    @Override
    public boolean test(Object value) {
        return RxExtensionsKt.testPredicate((PredicateFunction) target, value);
    }

    /**
     * The first argument must be an Integer, and the result is cast back to Integer.
     */
    @Override
    public Object call(Object first, Object second) {
        return (Integer) ((IndexFunction) target).invoke((Integer) first, second);
    }

    @Override
    public void handle(Object value) {
        // Types 1, 8 and 9 call an ItemCallback, and every other type needs an EventCallback.
        switch (type) {
            case 1:
                {
                    ((ItemCallback) target).invoke(value);
                    return;
                }
            case 8:
                {
                    ((ItemCallback) target).invoke(value);
                    return;
                }
            case 9:
                {
                    ((ItemCallback) target).invoke(value);
                    return;
                }
            default:
                {
                    ((EventCallback) target).invoke(value);
                    return;
                }
        }
    }
}
