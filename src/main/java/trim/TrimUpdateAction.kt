package trim

import app.trim.TrimChangeResult
import app.trim.TrimViewManager
import app.trim.TrimViewModel

/**
 * The step DispatchFunction kind 1 runs a moment after a released slider re-trimmed the playing track: the song, paused
 * while the slider moved, plays again from the moved slider (the new start, or shortly before the new end). The trim is
 * saved to the playlist by the save button only (TrimActionFunction kind 0), so nothing is saved here.
 */
class TrimUpdateAction(val viewModel: TrimViewModel, val trimResult: TrimChangeResult) : () -> Unit {
    override fun invoke() {
        val controls = viewModel.audioSession.playerStatus
        controls.seekTo(TrimViewManager.previewPositionMs(trimResult.newTrim, trimResult.movedSlider == TrimViewManager.SliderSide.LEFT))
        controls.play()
    }
}
