package app.player.ui

import android.view.View
import app.ui4.setVisible

/**
 * Collapses (hides) the mini player container; posted so it runs after the container's current
 * layout pass.
 */
class CollapseRunnable(private val container: View) : Runnable {
    override fun run() {
        container.setVisible(false)
    }
}
