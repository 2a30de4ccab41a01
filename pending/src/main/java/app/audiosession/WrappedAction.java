package app.audiosession;

import C0.F_2;

import K1.T1_2;

import app.callbacks2.ActionFunction;

import androidx.media3.session.z_2;

import qualarel.com.zumbacommons.extensions.RxExtensionsKt;

import callbacks.ItemCallback;

import categories2.CategoriesFragment;

import com.facebook.FacebookException;

import functions.IndexMapper;
import functions.ValueMapper;

import app.playback.BaseMediaService;

import retry.RetryBackoff;

import zumba.com.syncplay.view.player.AudioPlayerActivity;
import zumba.com.syncplay.view.switchdevice.SwitchDeviceDialog;

/**
 * One class serves several callback interfaces. The kind picks the cast applied to target, so a
 * kind paired with the wrong target type throws ClassCastException.
 */
public final class WrappedAction
    implements Ec.g_2, Ec.b_2, F0.n_2.a_2,
               androidx.media3.session.x_2.e_2, f4.k_2.a_2, ea.p_2 {
  public final int kind;
  public final Object target;

  public WrappedAction(M0.b_2.a_2 event, L0.n_2 value) {
    // Kind 6 stores the value that invoke passes to the listener's b.
    this.kind = 6;
    this.target = value;
  }

  public WrappedAction(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void c(boolean flag) {
    boolean b = flag;
    String value = (String) target;
    int unused = FacebookException.a;
    // Parses only when flag is true, and stores the result only if the parsed b and c are both
    // non-null.
    if (b) {
      try {
        l4.a_2 parsed = new l4.a_2(value);
        if (parsed.b != null && parsed.c != null) {
          h4.f_2.g(parsed.a, parsed.toString());
        }
      } catch (Exception ignored) {
        // failures are ignored
      }
    }
  }

  @Override
  public Object call(Object event) {
    Object item = event;
    // Kinds 0, 5 and 11 expect a ResultFunction, kinds 1, 12 and 13 a ValueMapper, and kind 7 an
    // IndexMapper. Any other kind goes through invokeMapper with a ValueMapper.
    switch (kind) {
      case 0:
        return (rx.d_2) ((ResultFunction) target).invoke(item);
      case 1:
        return (rx.d_2) ((ValueMapper) target).invoke(item);
      case 5:
        return (rx.d_2) ((ResultFunction) target).invoke(item);
      case 7:
        return (Integer) ((IndexMapper) target).invoke(item);
      case 11:
        return (Boolean) ((ResultFunction) target).invoke(item);
      case 12:
        return (Boolean) ((ValueMapper) target).invoke(item);
      case 13:
        return (Yc.i_2.a_2) ((ValueMapper) target).invoke(item);
      default:
        return RxExtensionsKt.invokeMapper((ValueMapper) target, item);
    }
  }

  @Override
  public Object e(
      androidx.media3.session.s_2 session,
      androidx.media3.session.r_2.d_2 interfacePairs,
      int receiverVersion) {
    int version = receiverVersion;
    // The same interfacePairs and version go both to C2 and to the T1_2 built here.
    return androidx.media3.session.x_2.C2(
        session, interfacePairs, version,
        (androidx.media3.session.x_2.e_2) target, new T1_2(interfacePairs, version));
  }

  @Override
  public void invoke(Object value) {
    Object item = value;
    // Kind 3 expects a z_2 target and passes its g on. Every other kind expects an L0.n_2 target
    // and an M0.b_2 item.
    switch (kind) {
      default:
        ((M0.b_2) item).b((L0.n_2) target);
        return;
      case 3:
        ((F_2.c_2) item).Q(((z_2) target).g);
        return;
    }
  }

  @Override
  public boolean test(Object value) {
    // Ignores kind, so target must be a ValueMapper for every instance that reaches test.
    return RxExtensionsKt.invokePredicate((ValueMapper) target, value);
  }

  @Override
  public void call_2(Object arg) {
    int k = kind;
    Object argument = target;
    // Kinds 14 and 8 expect an ItemCallback, 10 and 17 a ResultFunction, and 2 an ActionFunction.
    // All other kinds expect a ValueAction, and every branch just forwards arg.
    switch (k) {
      default: {
        ValueAction action = (ValueAction) argument;
        int length = AudioPlayerActivity.flags;
        action.invoke(arg);
        return;
      }
      case 14: {
        ItemCallback action = (ItemCallback) argument;
        int length = CategoriesFragment.flags;
        action.invoke(arg);
        return;
      }
      case 10: {
        ResultFunction action = (ResultFunction) argument;
        int length = RetryBackoff.flags;
        action.invoke(arg);
        return;
      }
      case 2: {
        ActionFunction action = (ActionFunction) argument;
        int length = BaseMediaService.ZERO;
        action.invoke(arg);
        return;
      }
      case 17: {
        ResultFunction action = (ResultFunction) argument;
        action.invoke(arg);
        return;
      }
      case 8: {
        ItemCallback action = (ItemCallback) argument;
        SwitchDeviceDialog.Companion companion = SwitchDeviceDialog.Companion;
        action.invoke(arg);
        return;
      }
    }
  }
}
