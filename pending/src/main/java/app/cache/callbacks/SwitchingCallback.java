/*
 * Wraps one target object and a small integer kind so that a single class can act as an Rx-style
 * action, a one-argument function, a listener-list event, a Play services success listener and a
 * task success continuation. Each interface method casts target to the type it expects and
 * forwards the value. call and call_2 also branch on kind to choose the cast and the helper. The
 * kind passed in must match both the target's real type and the interface the caller uses,
 * otherwise the cast throws ClassCastException.
 */
package app.cache.callbacks;

import app.media.ConnectionState;

import app.dispatch2.IncludedEmptyStateBinding;

import app.events.ListenerList;

import app.cache.functions.Action1;
import app.cache.functions.Func1;

import app.config.ConfigContinuation;
import app.config.ConfigFetchTask;

import app.trim.PlaylistDialogFunction;

import app.playlist3.PlaylistBottomSheet;

import app.filters.FiltersFragment;

import app.miniplayer.MiniPlayerFragment;

import app.audio.AudioAction;

import player.PlayerMediaMapper;

import settings.SettingsFragment;

import qualarel.com.zumbacommons.extensions.Function1Applier;
import qualarel.com.zumbacommons.extensions.RxExtensionsKt;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.remoteconfig.internal.b_2;

import zumba.com.syncplay.view.main.MainActivity;
import zumba.com.syncplay.view.player.AudioPlayerActivity;

public final class SwitchingCallback
    implements Action1, ListenerList.Event, OnSuccessListener, Func1, SuccessContinuation {
  // Selects which wrapped target this instance forwards to
  public final int kind;
  /**
   * Every method reads this field; the type it must have depends on kind and on which interface
   * method is called.
   */
  public final Object target;

  public SwitchingCallback(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Object call(Object value) {
    // Kinds 3, 5 and 8 cast to their own types. Any other kind, including 0, falls through to the
    // wrapper without cancels, so the target must then be a CallbackFunction.
    switch (kind) {
      case 3:
        return (Boolean) ((PlayerMediaMapper) target).invoke(value);
      case 5:
        return (rx.d_2) ((PlaylistDialogFunction) target).invoke(value);
      case 8:
        return RxExtensionsKt.applyFilterSuccessPredicate((Function1Applier) target, value);
      default:
        return RxExtensionsKt.applyWithoutCancelsFunction((CallbackFunction) target, value);
    }
  }

  @Override
  public void invoke(Object value) {
    // Ignores kind; the listener receives the binding's state value as it is at the moment of the
    // call.
    IncludedEmptyStateBinding binding = (IncludedEmptyStateBinding) target;
    ((ConnectionState.Listener) value).onStateChanged(binding.state.value);
  }

  @Override
  public void onSuccess(Object value) {
    // Ignores kind and passes the Boolean result to a static method on the manager, together with
    // the manager itself.
    RemoteConfigManager.b((RemoteConfigManager) target, (Boolean) value);
  }

  @Override
  public Task then(Object value) {
    ConfigFetchTask configFetchTask = (ConfigFetchTask) target;
    // The Void result of the preceding task is cast but never used.
    Void ignored = (Void) value;
    Task<b_2> firstTask =
        configFetchTask
            .primaryStore
            .get();
    Task<b_2> secondTask =
        configFetchTask
            .secondaryStore
            .get();
    // Both store reads start before the wait. whenAllComplete succeeds even if either read fails,
    // so ConfigContinuation gets both tasks and must check each one's outcome itself, running on
    // the fetch task's executor.
    return Tasks.whenAllComplete(firstTask, secondTask)
            .continueWithTask(
                    configFetchTask.executor,
                    new ConfigContinuation(configFetchTask, firstTask, secondTask));
  }

  @Override
  public void call_2(Object value) {
    // Most cases read a companion or static flag field before invoking, and the value read is
    // unused. Kind 12 forwards directly, and any kind not listed goes to the default branch, which
    // expects an AudioAction.
    switch (kind) {
      case 0: {
        CallbackFunction function = (CallbackFunction) target;
        CallbackHost.Companion companion = CallbackHost.Companion;
        function.invoke(value);
        return;
      }
      case 4: {
        CallbackFunction function = (CallbackFunction) target;
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        function.invoke(value);
        return;
      }
      case 6: {
        PlaylistDialogFunction function = (PlaylistDialogFunction) target;
        PlaylistBottomSheet.Companion companion = PlaylistBottomSheet.Companion;
        function.invoke(value);
        return;
      }
      case 10: {
        CallbackFunction function = (CallbackFunction) target;
        FiltersFragment.Companion companion = FiltersFragment.Companion;
        function.invoke(value);
        return;
      }
      case 11: {
        CallbackFunction function = (CallbackFunction) target;
        int flags = MainActivity.stateFlags;
        function.invoke(value);
        return;
      }
      case 12: {
        ((CallbackFunction) target).invoke(value);
        return;
      }
      case 13: {
        CallbackFunction function = (CallbackFunction) target;
        MiniPlayerFragment.Companion companion = MiniPlayerFragment.Companion;
        function.invoke(value);
        return;
      }
      default: {
        AudioAction action = (AudioAction) target;
        int flags = AudioPlayerActivity.stateFlags;
        action.invoke(value);
        return;
      }
    }
  }
}
