package app.playlist.ui

import app.binding.DialogBinding
import app.dialog.BaseDialog
import app.ui4.getRequiredArguments
import zumba.com.syncplay.view.addtoplaylist.AddToPlaylistViewModel

class AddToPlaylistDialog : BaseDialog() {
    /**
     * Must be assigned before the right button is clicked, or the lateinit access throws.
     */
    lateinit var presenter: AddToPlaylistViewModel

    override fun DialogBinding.populateContent() {}

    /**
     * Title and message both format the "template_name" argument into their strings.
     */
    override fun getMessage(): String {
        return getString(2131952137, getRequiredArguments().getString("template_name"))
    }

    override fun getTitle(): String {
        return getString(2131952138, getRequiredArguments().getString("template_name"))
    }

    override fun getRightButtonText(): String {
        return getString(2131952136)
    }

    override fun getLeftButtonText(): String {
        return getString(2131951676)
    }

    /**
     * The save signal is sent before dismissing; the left button only dismisses.
     */
    override fun onRightButtonClick() {
        presenter.saveRequests.onNext(Any())
        dismiss()
    }

    override fun onLeftButtonClick() {
        dismiss()
    }

}
