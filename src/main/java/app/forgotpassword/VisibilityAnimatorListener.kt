/*
 * Makes the footer's content view visible as soon as the animation starts, so it is shown during
 * the animation rather than after it.
 */
package app.forgotpassword

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.binding.LoginFormBinding

class VisibilityAnimatorListener(private val presenter: LoginFormBinding) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        presenter.footerBinding.contentView.visibility = View.VISIBLE
    }
}
