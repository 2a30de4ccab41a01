/*
 * Lets the user type a playlist name and submit or cancel it. View events are pushed into
 * PlaylistNamePresenter's subjects. The presenter's outputs drive the view and call back into the
 * host activity, which must implement PlaylistCreationCallbacks. presenter must be injected before
 * onViewCreated, and every subscription goes into one CompositeSubscription that is released in
 * onDestroyView.
 */
package zumba.com.syncplay.view.playlist.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapters.PlaylistCreationCallbacks
import app.player.ui.errorHandler
import app.ui.base.BaseFragment
import app.ui.base.viewBinding
import app.ui4.animateVisible
import app.ui4.clicks2
import app.ui4.inflateView
import app.ui4.requiredArguments
import app.ui4.textChanges
import zumba.com.syncplay.R
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import zumba.com.syncplay.databinding.FragmentPlaylistNameBinding

class PlaylistNameFragment : BaseFragment() {
    /** Closes the screen: finishes the host activity. */
    fun close() {
        activity?.finish()
    }

    @Inject
    lateinit var presenter: PlaylistNamePresenter
    private val binding by viewBinding(FragmentPlaylistNameBinding::bind)

    /**
     * Created once per fragment instance; after unsubscribe() it stays unsubscribed, and anything
     * added to it later is unsubscribed at once.
     */
    private val subscriptions = CompositeSubscription()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflateView(R.layout.fragment_playlist_name, container)

    override fun onDestroyView() {
        super.onDestroyView()
        subscriptions.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        super.onViewCreated(view, savedInstanceState)
        val cardView = binding.playlistNameCard
        // The card animates in only on a fresh start, posted so that it runs after layout; after a
        // restore it is simply shown.
        if (savedInstanceState == null) cardView.post { cardView.animateVisible() }
        else cardView.visibility = View.VISIBLE

        // The cast throws if the argument is missing, so the fragment must be created with an
        // "action" argument.
        val action = requiredArguments.getSerializable("action") as PlaylistAction

        val nameEdit = binding.playlistNameEt
        nameEdit.run {
            if (action is PlaylistAction.Rename) setText(action.playlist.name)
            // Puts the cursor after the prefilled name, or at position 0 when the field is empty.
            setSelection(text.length)
        }

        // Names are trimmed before reaching the presenter. Ids saved by either create or rename go
        // to onCategorySelected, and a blank submit is handled like cancel through onCancel.
        subscriptions.addAll(
                binding.playlistNameOk.clicks2()
                        .subscribe(presenter.submitSubject),
                nameEdit.textChanges()
                        .map { it.toString().trim() }
                        .subscribe(presenter.nameSubject),
                binding.playlistNameCancel.clicks2()
                        .subscribe {
                            // Create cancels through the activity, which may still open a playlist
                            // whose id is already known; other actions just finish.
                            if (action is PlaylistAction.Create) (activity as PlaylistCreationCallbacks).onCancel()
                            else activity?.finish()
                        },
                presenter.errors
                        .subscribe(errorHandler(activity)),
                presenter.savedPlaylistIdAndName
                        .subscribe { (playlistId, name) ->
                            (activity as PlaylistCreationCallbacks).onCategorySelected(playlistId, name)
                        },
                presenter.savedPlaylist
                        .subscribe { (activity as PlaylistCreationCallbacks).onCategorySelected(it.id, it.name) },
                presenter.loading
                        .subscribe {
                            // Disables both the button and the field while a save is in flight, so
                            // the name cannot change under a pending request.
                            binding.playlistNameOk.isEnabled = !it
                            nameEdit.isEnabled = !it
                        },
                presenter.nameSubmitted
                        .subscribe { (activity as PlaylistCreationCallbacks).onCancel() }
        )
    }

    // Module type taken by PlaylistActionProvider
    class ActionModule
}
