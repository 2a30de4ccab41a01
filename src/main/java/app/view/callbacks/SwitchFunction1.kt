package app.view.callbacks

import app.ui2.VideoControlsPresenter

/**
 * Sets a value on [target]'s views; [kind] 3 is the video controls' title (VideoControlsPresenter):
 * the overlay shows the playing video's title.
 */
class SwitchFunction1(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            3 -> {
                val presenter = target as VideoControlsPresenter
                presenter.controllerOverlay.titleText.text = value as CharSequence?
                return Unit
            }
            else -> throw IllegalStateException("SwitchFunction1: unknown kind $kind")
        }
    }
}
