/*
 * Routes a call from one of several callback interfaces to one stored target, and the type chosen
 * at construction decides which cast and which call each method uses. Most branches cast target to
 * a function, pass the value through, and cast any result to the class their branch expects. Type
 * 2 of handle works differently: it treats target as the activity and value as an emitter. It then
 * attaches a global layout listener to the content view's first child and registers lifecycle
 * callbacks that hold weak references. A target of the wrong class for its type fails with
 * ClassCastException.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;

import callbacks.ItemConsumer;

import checks.MainThreadCheck;

import filters.ValueFilter;

import functions.SingleArgAction;
import functions.SingleArgFunction;

import keyboard.KeyboardLayoutListener;
import keyboard.KeyboardLifecycleCallbacks;
import keyboard.KeyboardUnregistrar;

import lambdas.EmitterListener;

import mediaitems.MediaEntry;

import mediautil.ListenerCallback;

import playback.PlayerEvents;

import java.lang.ref.WeakReference;

import zumba.com.syncplay.view.main.MainActivity;

// One adapter class serving several callbacks; type selects which one this instance is.
public final class ActionAdapter implements SingleArgFunction, SingleArgAction, ListenerCallback.Listener, ItemConsumer {
    /**
     * Fixed at construction, and every switch reads it. A value with no matching case falls to the
     * default branch, so an unknown type behaves like the default instead of failing.
     */
    public final int type;
    /**
     * Receiver of each call. The class it must have depends on both type and method; for example,
     * type 7 in call needs a ValueFilter.
     */
    public final Object target;

    public ActionAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Ignores type, so target must always be an ActionFunction, and its return value is dropped.
     */
    @Override
    public void accept(Object value) {
        ((ActionFunction) target).invoke(value);
    }

    @Override
    public Object call(Object value) {
        // Type 0 and the default run the same ActionFunction but expect different result classes.
        // A returned value of the wrong class throws ClassCastException here.
        switch (type) {
            case 0:
                return (Boolean) ((ActionFunction) target).invoke(value);
            case 7:
                return (Boolean) ((ValueFilter) target).invoke(value);
            default:
                return (MediaEntry) ((ActionFunction) target).invoke(value);
        }
    }

    @Override
    public void invoke(Object listener) {
        // Both branches deliver to a PlayerEvents.Listener, but each casts target to a different
        // class, so the target must match the type.
        switch (type) {
            case 4:
                {
                    androidx.media3.session.z_2 info = (androidx.media3.session.z_2) target;
                    ((PlayerEvents.Listener) listener).onStateChanged(info.i);
                    return;
                }
            default:
                {
                    androidx.media3.session.l_2.c_2 holder = (androidx.media3.session.l_2.c_2) target;
                    ((PlayerEvents.Listener) listener).onSessionInfoChanged(holder.a.I);
                    return;
                }
        }
    }

    @Override
    public void handle(Object value) {
        switch (type) {
            case 1:
                {
                    ((ActionFunction) target).invoke(value);
                    return;
                }
            case 2:
                {
                    MainActivity activity = (MainActivity) target;
                    rx.c_2 emitter = (rx.c_2) value;
                    MainThreadCheck.verify();
                    EmitterListener visibilityListener = new EmitterListener(emitter, 1);
                    // The adjust mode bits equal to SOFT_INPUT_ADJUST_NOTHING mean the window never resizes.
                    if ((activity.getWindow().getAttributes().softInputMode & 0x30) == 48) {
                        throw new IllegalArgumentException("Parameter:activity window SoftInputMethod is SOFT_INPUT_ADJUST_NOTHING. In this case window will not be resized");
                    }
                    // The first child of android.R.id.content is the root layout set by
                    // setContentView. If no content has been set it is null, and the next line
                    // then throws NullPointerException.
                    View childAt = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
                    KeyboardLayoutListener layoutListener = new KeyboardLayoutListener(childAt, visibilityListener);
                    childAt.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                    // Weak references let the unregistrar reach the activity and the listener
                    // without keeping either from being garbage collected.
                    KeyboardUnregistrar unregistrar = new KeyboardUnregistrar();
                    unregistrar.activityRef = new WeakReference<>(activity);
                    unregistrar.listenerRef = new WeakReference<>(layoutListener);
                    // The callbacks are registered on the Application, so they receive lifecycle
                    // events for every activity, not only this one.
                    activity.getApplication().registerActivityLifecycleCallbacks(new KeyboardLifecycleCallbacks(activity, unregistrar));
                    return;
                }
            case 3:
                {
                    ((ActionFunction) target).invoke(value);
                    return;
                }
            case 6:
                {
                    ((ActionFunction) target).invoke(value);
                    return;
                }
            default:
                {
                    ((ActionFunction) target).invoke(value);
                    return;
                }
        }
    }
}
