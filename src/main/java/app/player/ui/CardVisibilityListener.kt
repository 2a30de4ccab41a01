/*
 * Makes a CardView visible the moment its animation starts, so a hidden card can animate in.
 */
package app.player.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

import androidx.cardview.widget.CardView

class CardVisibilityListener(private val cardView: CardView) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        cardView.visibility = View.VISIBLE
    }
}
