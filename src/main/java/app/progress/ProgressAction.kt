package app.progress

import app.ui2.VideoControlsPresenter
import app.ui4.setVisible

/**
 * Shows progress on [target]; [kind] 2 is the video controls' buffering flag
 * (VideoControlsPresenter): the progress bar is shown while the player buffers.
 */
class ProgressAction(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            2 -> {
                val presenter = target as VideoControlsPresenter
                presenter.binding.progressBar.setVisible(value as Boolean)
                return Unit
            }
            else -> throw IllegalStateException("ProgressAction: unknown kind $kind")
        }
    }
}
