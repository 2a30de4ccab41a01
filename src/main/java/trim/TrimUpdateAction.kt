package trim

import app.trim.TrimChangeResult
import app.trim.TrimViewModel
import zumba.com.syncplay.api.model.extensions.withRemovedTrim
import zumba.com.syncplay.api.model.extensions.withUpdatedTrim

/**
 * Saves a slider's new trim into the playlist through the trim view model (run a moment after the
 * player got the re-trimmed track). As with the save button (TrimActionFunction kind 0), a trim
 * that covers the whole song removes the trim.
 */
class TrimUpdateAction(val viewModel: TrimViewModel, val trimResult: TrimChangeResult) : () -> Unit {
    override fun invoke() {
        // Nothing is saved before the screen has handed over the song being trimmed.
        val song = viewModel.playlistSong ?: return
        val trim = trimResult.newTrim
        viewModel.updatePlaylist.onNext(
            if (trim.trimStartMs == 0L && trim.trimEndMs >= song.music.durationMs()) song.withRemovedTrim()
            else song.withUpdatedTrim(trim.trimStartMs, trim.trimEndMs)
        )
    }
}
