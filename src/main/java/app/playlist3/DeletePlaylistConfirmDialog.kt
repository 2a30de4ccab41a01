/*
 * Asks the user to confirm a playlist deletion, driven by a PlaylistPresenter that must be set
 * before the content is populated. The right button pushes an action into the presenter, and the
 * left button only dismisses. populateContent ties the presenter's busy state to the progress view
 * and routes its results and errors to handlers. All of these subscriptions are dropped when the
 * view is destroyed.
 */
package app.playlist3

import app.cache.functions.subscribe
import app.callbacks.ActionDispatcher
import app.callbacks.subscribe
import app.dialog.BaseDialog
import app.playlist.ActionFunction2
import app.playlist.ForwardingAction
import app.ui4.visibility2
import databinding.DialogBaseBinding

class DeletePlaylistConfirmDialog : BaseDialog() {
    
    lateinit var presenter: PlaylistPresenter
    
    override fun getTitle(): String = getString(2131951676)
    
    override fun getMessage(): String = getString(2131952122)
    
    override val leftButtonText: String
        get() = getString(2131952123)
    
    override val rightButtonText: String
        get() = getString(2131952124)
    
    override val imageResId: Int
        get() = 2131231094
    
    override fun onRightButtonClick() {
        // The pushed value is never read; DeletePlaylistCall ignores its argument, so null is
        // enough to start the delete.
        presenter.actions.onNext(null)
    }
    
    override fun onLeftButtonClick() {
        dismiss()
    }
    
    override fun populateContent(binding: DialogBaseBinding) = with(binding) {
        disposables.addAll(
            presenter.editEnabled.subscribe(progressContainer.baseProgress.visibility2()),
            presenter.playlists.subscribe(ActionDispatcher(this@DeletePlaylistConfirmDialog, 10)),
            presenter.errors.subscribe(ForwardingAction(ActionFunction2(this@DeletePlaylistConfirmDialog, 7), 8))
        )
    }
    
    override fun onDestroyView() {
        // Clearing before super stops the presenter streams from reaching a view that is being
        // torn down.
        disposables.clear()
        super.onDestroyView()
    }
    
    class PlaylistIdModule
}
