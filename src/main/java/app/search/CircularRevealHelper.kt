/*
 * Runs a circular reveal on a view anchored at its top edge, at the left or right corner depending
 * on animationEnter. hide() shrinks the circle and then hides the view and pops the fragment back
 * stack. createRevealAnimator builds the animator that hide() and callers share, with a fixed
 * timing and easing.
 */
package app.search

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator

import androidx.fragment.app.FragmentManager

class CircularRevealHelper(
        fragmentManager: FragmentManager,
        revealView: ViewGroup,
        animationEnter: RevealCorner
) {
	val fragmentManager: FragmentManager = fragmentManager
	val revealView: View = revealView
	val animationEnter: RevealCorner = animationEnter

	fun hide() {
		// A circular reveal cannot run on a detached view, so the else branch applies the same end
		// state at once without animating.
		if (revealView.isAttachedToWindow) {
			createRevealAnimator(reverse = false).apply {
				addListener(object : AnimatorListenerAdapter() {
					override fun onAnimationEnd(animator: Animator) {
						revealView.visibility = View.INVISIBLE
						// Popping the back stack after the state is saved throws
						// IllegalStateException, so the pop is skipped in that case and the view
						// is only hidden.
						if (!fragmentManager.isStateSaved()) fragmentManager.popBackStack()
					}
				})
				start()
			}
		} else {
			revealView.visibility = View.INVISIBLE
			if (!fragmentManager.isStateSaved()) fragmentManager.popBackStack()
		}
	}

	// reverse = true grows the circle from nothing to full size, false shrinks it to nothing
	fun createRevealAnimator(reverse: Boolean): Animator {
		val w = revealView.width
		val h = revealView.height

		// The radius is the longer side: a 1080 by 1920 view gives 1920.
		val w2 = if (w > h) w else h
		val start = if (reverse) 0f else w2.toFloat()
		val end = if (reverse) w2.toFloat() else 0f

		val x = when (animationEnter) {
			RevealCorner.TOP_RIGHT -> revealView.right
			RevealCorner.TOP_LEFT -> 0
		}
		// The centre always sits on the top edge; only x depends on the corner.
		val y = 0

		return ViewAnimationUtils.createCircularReveal(revealView, x, y, start, end).apply {

			interpolator = AccelerateInterpolator()
			duration = 300
		}

	}

}
