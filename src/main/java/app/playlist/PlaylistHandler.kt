package app.playlist

import app.cache.functions.Action1
import app.ui2.VideoControlsPresenter

/**
 * An event's action on [target]; [kind] 4 is the video controls' tap result (VideoControlsPresenter):
 * the controls are hidden.
 */
class PlaylistHandler(val target: Any?, val kind: Int) : Action1<Any?> {
    override fun call_2(value: Any?) {
        when (kind) {
            4 -> (target as VideoControlsPresenter).setControlsVisible(false)
            else -> throw IllegalStateException("PlaylistHandler: unknown kind $kind")
        }
    }
}
