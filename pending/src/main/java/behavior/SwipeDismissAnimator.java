/*
 * An accessibility action that runs only when the behavior's w check accepts the view. It then
 * shifts the view a full width sideways, makes it transparent, notifies the behavior's listener
 * and returns true; otherwise it returns false.
 */
package behavior;

import accessibility.AccessibilityCommand;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.behavior.SwipeDismissBehavior;

/** Dismisses the view by sliding it out by its width, hiding it and notifying the listener. */
public final class SwipeDismissAnimator implements AccessibilityCommand {
  public final SwipeDismissBehavior behavior;

  public SwipeDismissAnimator(SwipeDismissBehavior behavior) {
    this.behavior = behavior;
  }

  @Override
  public final boolean perform(@NonNull View child) {
    SwipeDismissBehavior behavior = this.behavior;
    if (behavior.w(child)) {
      boolean rtl = child.getLayoutDirection() == 1;
      // Direction 0 in right-to-left layout, or 1 in left-to-right, moves the view left by its
      // width; every other case moves it right, so direction 0 in LTR with width 300 offsets by
      // +300.
      int direction = behavior.e;
      child.offsetLeftAndRight(direction == 0 && rtl || direction == 1 && !rtl
                    ? -child.getWidth()
                    : child.getWidth());
      child.setAlpha(0.0f);
      com.google.android.material.snackbar.f_2 listener = behavior.b;
      // The listener is optional; the offset and alpha are applied even without one.
      if (listener != null) {
        listener.a(child);
      }
      return true;
    }
    return false;
  }
}
