package app.playlist2

import app.ui2.VideoControlsPresenter
import zumba.com.syncplay.R

/**
 * A screen's callback on [target]; [kind] 3 is the video controls' playing flag
 * (VideoControlsPresenter): the play/pause button shows pause while the video plays, else play.
 */
class ScreenCallback(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            3 -> {
                val presenter = target as VideoControlsPresenter
                val playing = value as Boolean
                presenter.playPauseImage.setImageResource(if (playing) R.drawable.ic_pause else R.drawable.ic_play)
                return Unit
            }
            else -> throw IllegalStateException("ScreenCallback: unknown kind $kind")
        }
    }
}
