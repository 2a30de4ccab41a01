package app.audiosession;

import app.cache.functions.Action1;
import app.cache.functions.Func1;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.errorreport.ErrorReportData;

import kotlin.jvm.functions.Function1;

import zumba.com.syncplay.view.player.AudioPlayerActivity;
import zumba.com.syncplay.view.switchdevice.SwitchDeviceDialog;

/**
 * One class serves several callback interfaces. The kind picks the cast applied to target, so a
 * kind paired with the wrong target type throws ClassCastException.
 * Target is a wrapped one-argument function, and the cast is applied to its result; for the
 * Facebook SDK's error-report feature check, target is the error message.
 * (Library-internal lambdas that the build merged in here, a media3 session task and an ExoPlayer
 * analytics listener event, with the constructor that built one of them, are not kept: media3
 * runs them inside its own classes.)
 */
public final class WrappedAction
    implements Func1<Object, Object>, Action1<Object>, io.reactivex.functions.Predicate<Object>,
               FeatureManager.Callback {
  public final int kind;
  public final Object target;

  public WrappedAction(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onCompleted(boolean flag) {
    boolean b = flag;
    String value = (String) target;
    // Parses only when flag is true, and stores the report only if it is valid (it has both a
    // message and a timestamp).
    if (b) {
      try {
        ErrorReportData parsed = new ErrorReportData(value);
        if (parsed.isValid()) {
          parsed.save();
        }
      } catch (Exception ignored) {
        // failures are ignored
      }
    }
  }

  @SuppressWarnings("unchecked")
  private Object apply(Object item) {
    return ((Function1<Object, Object>) target).invoke(item);
  }

  @Override
  public Object call(Object event) {
    Object item = event;
    // Kinds 0, 1 and 5 give an Observable, kind 7 an Integer, kinds 11 and 12 a Boolean; any
    // other kind passes the function's result on as it is.
    switch (kind) {
      case 0:
        return (rx.Observable<?>) apply(item);
      case 1:
        return (rx.Observable<?>) apply(item);
      case 5:
        return (rx.Observable<?>) apply(item);
      case 7:
        return (Integer) apply(item);
      case 11:
        return (Boolean) apply(item);
      case 12:
        return (Boolean) apply(item);
      case 13:
        return apply(item);
      default:
        return apply(item);
    }
  }

  @Override
  public boolean test(Object value) {
    // Ignores kind: the wrapped function must give a non-null Boolean.
    return (Boolean) apply(value);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void call_2(Object arg) {
    int k = kind;
    Object argument = target;
    // Every kind just forwards arg to the wrapped function and drops its result.
    switch (k) {
      default: {
        Function1<Object, Object> action = (Function1<Object, Object>) argument;
        int length = AudioPlayerActivity.flags;
        action.invoke(arg);
        return;
      }
      case 14: {
        Function1<Object, Object> action = (Function1<Object, Object>) argument;
        action.invoke(arg);
        return;
      }
      case 10: {
        Function1<Object, Object> action = (Function1<Object, Object>) argument;
        action.invoke(arg);
        return;
      }
      case 2: {
        Function1<Object, Object> action = (Function1<Object, Object>) argument;
        action.invoke(arg);
        return;
      }
      case 17: {
        Function1<Object, Object> action = (Function1<Object, Object>) argument;
        action.invoke(arg);
        return;
      }
      case 8: {
        Function1<Object, Object> action = (Function1<Object, Object>) argument;
        SwitchDeviceDialog.Companion companion = SwitchDeviceDialog.Companion;
        action.invoke(arg);
        return;
      }
    }
  }
}
