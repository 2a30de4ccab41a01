/*
 * A confirmation dialog built on BaseDialog. Its title and message both format the required
 * "template_name" argument. The right button pushes a save request into the presenter's
 * saveRequests stream and then closes the dialog; the left button only closes it.
 */
package app.playlist.ui

import databinding.DialogBaseBinding
import app.dialog.BaseDialog
import zumba.com.syncplay.view.addtoplaylist.AddToPlaylistViewModel
import app.ui4.getRequiredArguments

class AddToPlaylistDialog : BaseDialog() {
    /**
     * Must be assigned before the right button is clicked, because reading an unset lateinit
     * property throws.
     */
    lateinit var presenter: AddToPlaylistViewModel

    override fun populateContent(binding: DialogBaseBinding) {}

    override fun getMessage(): String {
        return getString(2131952137, getRequiredArguments().getString("template_name"))
    }

    override fun getTitle(): String {
        return getString(2131952138, getRequiredArguments().getString("template_name"))
    }

    override val rightButtonText: String
        get() = getString(2131952136)

    override val leftButtonText: String
        get() = getString(2131951676)

    override fun onRightButtonClick() {
        // A new empty Any is emitted, so only the emission itself carries information.
        presenter.saveRequests.onNext(Any())
        dismiss()
    }

    override fun onLeftButtonClick() {
        dismiss()
    }

}
