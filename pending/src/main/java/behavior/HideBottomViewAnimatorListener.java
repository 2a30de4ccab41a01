/*
 * Holds one HideBottomViewOnScrollBehavior and sets its i field to null in onAnimationEnd, which
 * Animator also calls after a cancel.
 */
package behavior;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

/** Resets the behavior's animation state once the animation ends. */
public final class HideBottomViewAnimatorListener extends AnimatorListenerAdapter {

  public final HideBottomViewOnScrollBehavior behavior;

  public HideBottomViewAnimatorListener(HideBottomViewOnScrollBehavior behavior) {
    this.behavior = behavior;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    behavior.i = null;
  }
}
