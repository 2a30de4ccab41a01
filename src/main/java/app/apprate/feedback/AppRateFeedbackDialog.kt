/*
 * A follow-up dialog with a title, a message, a background image and one right button that opens
 * the Play Store. Closing it in any way also finishes the hosting activity.
 */
package app.apprate.feedback

import android.content.DialogInterface
import app.dialog.BaseDialog
import databinding.DialogBaseBinding
import app.playstore.PlayStoreLauncher
import zumba.com.syncplay.R

class AppRateFeedbackDialog : BaseDialog() {

    /**
     * Adds nothing beyond what BaseDialog builds from the properties below.
     */
    override fun populateContent(binding: DialogBaseBinding) {
    }

    override fun onRightButtonClick() {
        PlayStoreLauncher.openPlayStore(requireContext())
    }

    override fun getTitle(): String = getString(R.string.rate_feedback_title)

    override fun getMessage(): String = getString(R.string.rate_feedback_message)
    override val rightButtonText: String
        get() = getString(R.string.rate_feedback_rate_now)
    override val imageResId: Int
        get() = R.drawable.ic_dialog_feedback
    override val isBackgroundImage: Boolean
        get() = true

    /**
     * Only the right button is shown, so the dialog offers one action besides closing.
     */
    override val hasLeftButton: Boolean
        get() = false

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The activity is finished after the dialog is gone, and nothing happens if the fragment
        // is no longer attached.
        activity?.finish()
    }

    override val leftButtonText: String
        get() = getString(R.string.do_not_know_later)
}
