/*
 * A dialog that confirms a finished download, with an image, a title, a message and one close
 * button that dismisses it.
 */
package app.playlist

import player.analytics.Analytics.AnalyticsScreen
import app.dialog.BaseDialog
import zumba.com.syncplay.R
import databinding.DialogBaseBinding

class ReadyForClassDialog : BaseDialog() {
    override val imageResId: Int
        get() = R.drawable.ic_zumba_gray_35dp

    override fun onRightButtonClick() {
        dismiss()
    }

    override fun populateContent(binding: DialogBaseBinding) {
        // Only logs the analytics event and leaves the layout to BaseDialog. If analytics is null,
        // nothing is logged.
        analytics?.logEvent(AnalyticsScreen.PLAYLIST, ANALYTICS_READY_FOR_CLASS_DOWNLOADED)
    }

    override fun getTitle(): String = getString(R.string.download_complete)

    override fun getMessage(): String = getString(R.string.now_you_can_play_playlist)

    override val rightButtonText: String
        get() = getString(R.string.close)

    companion object {
        private const val ANALYTICS_READY_FOR_CLASS_DOWNLOADED = "ready_for_class"
    }
}
