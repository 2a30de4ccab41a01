/*
 * When the slide-down animation ends, removes the fragment if it is still added, hides the view,
 * publishes that the mini player is no longer visible, clears the hiding flag and mutes audio.
 */
package app.miniplayer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.ui4.hide

class MiniPlayerHideListener(private val fragment: MiniPlayerFragment,
                             private val view: View) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        fragment.apply {
            if (isAdded) {
                val transaction = parentFragmentManager.beginTransaction()
                transaction.remove(fragment)
                // Allows the removal even after the activity state was saved.
                transaction.commitAllowingStateLoss()
            }

            this@MiniPlayerHideListener.view.hide()

            miniPlayerVisibilityManager.isVisibleOnAnyView.onNext(false)
            isHideAnimating = false
            audioSession.setMuted(true)
        }
    }
}
