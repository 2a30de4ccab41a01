package trim

import app.trim.TrimChangeResult
import app.trim.TrimViewModel

/**
 * The step DispatchFunction kind 1 runs a moment after a released slider re-trimmed the playing track. The slider's
 * trim is saved to the playlist by the save button only (TrimActionFunction kind 0), so Cancel leaves the playlist's
 * trim as it was: nothing is saved here.
 */
class TrimUpdateAction(val viewModel: TrimViewModel, val trimResult: TrimChangeResult) : () -> Unit {
    override fun invoke() = Unit
}
