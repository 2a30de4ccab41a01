/*
 * Handles each user seekbar change by showing the seconds in the currentTime label through the
 * n_seconds_abbreviation format, then passing them to the dialog presenter's seekSubject, so that
 * presenter must already be set.
 */
package crossfade

import zumba.com.syncplay.R
import zumba.com.syncplay.databinding.DialogCrossfadeBinding

class CrossfadeProgressUpdater(binding: DialogCrossfadeBinding, dialog: CrossfadeDialog) : Function1<Int, Unit> {
    val dialog: CrossfadeDialog
    val binding: DialogCrossfadeBinding

    init {
        this.binding = binding
        this.dialog = dialog
    }

    override fun invoke(p0: Int) {
        binding.currentTime.setText(String.format(dialog.getString(R.string.n_seconds_abbreviation), p0.toString()))
        this.dialog.presenter.seekSubject.onNext(p0)
    }
}
