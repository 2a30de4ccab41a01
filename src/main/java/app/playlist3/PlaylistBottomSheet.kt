/*
 * Shows a bottom sheet of actions for one playlist, whose id, name and tab are taken from the
 * fragment arguments. onCreateView inflates the layout through a themed context and
 * BottomSheetBinder resolves its views. onViewCreated expands the sheet, sets the title and wires
 * each button to a handler class or to the view model. The view model's results and errors are
 * subscribed there too. Every subscription lives in one CompositeSubscription that is cleared when
 * the view is destroyed, so the injected fields must be set before the view is created.
 */
package app.playlist3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import app.adapters.DelegatingCallback
import app.binding.BottomSheetPlaylistBinding
import app.binding.FramePairBinding
import app.cache.callbacks.DispatchAdapter
import app.cache.functions.subscribe
import app.cache.playservices.InjectableBottomSheetFragment
import app.music.download.ReactionFunction
import app.playlist.sheet.SheetActions
import app.trim.PlaylistDialogFunction
import app.ui.fragments.PlaylistFlatMapper
import app.ui.main.NavigationController
import app.ui4.clicks2
import app.ui4.debounce
import app.ui4.getRequiredArguments
import app.ui4.setVisible
import app.ui4.visibility2
import app.user.ResultHandler
import app.viewbinding.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import player.analytics.Analytics
import rx.Scheduler
import zumba.com.syncplay.view.playlist.create.ModifyPlaylistActivity
import zumba.com.syncplay.view.playlist.create.PlaylistAction
import zumba.com.syncplay.api.model.MediaType

class PlaylistBottomSheet : InjectableBottomSheetFragment() {
    
    /**
     * The lateinit fields are injected; reading one before injection throws.
     */
    lateinit var navigator: NavigationController
    /** The screen's navigation ([navigator]). */
    val navigationController: NavigationController get() = navigator
    lateinit var presenter: PlaylistViewModel
    /** The sheet's view model ([presenter]). */
    val viewModel: PlaylistViewModel get() = presenter
    lateinit var analytics: Analytics
    lateinit var uiScheduler: Scheduler
    
    /**
     * Holds every subscription made in onViewCreated; clear unsubscribes them and leaves the
     * holder usable for the next view.
     */
    private val disposables = rx.subscriptions.CompositeSubscription()
    /**
     * Resolved from the sheet's root view by BottomSheetBinder, which throws if a required child
     * is missing.
     */
    private val binding by viewBinding(BottomSheetBinder)
    
    class Builder
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating through a cloned inflater makes the sheet's views take this theme rather than
        // the activity's own.
        val contextThemeWrapper = ContextThemeWrapper(requireActivity(), 2132017444)
        return inflater.cloneInContext(contextThemeWrapper)
            .inflate(2131558447, container, false)
    }
    
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is resolved before super.onViewCreated, so a missing view fails before any
        // setup.
        val sheetBinding = binding
        super.onViewCreated(view, savedInstanceState)
        
        val behavior = BottomSheetBehavior.from(sheetBinding.playlistBsSheet)
        // The sheet opens fully expanded rather than at its peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        
        // getLong returns 0 when playlist_id is absent, so a missing id is not caught here.
        val playlistId = getRequiredArguments().getLong("playlist_id")
        val playlistName = getRequiredArguments().getString("playlist_name")
        sheetBinding.playlistBsTitle.text = playlistName
        
        val currentTab = getRequiredArguments()
            .getSerializable("current_playlist_tab")
        
        // The crossfade row is shown only on the MUSIC tab.
        sheetBinding.playlistBsCrossfade.setVisible(2, currentTab == MediaType.MUSIC)
        
        // Every button stream passes through the same debounce on uiScheduler. Edit, delete and
        // crossfade act on this playlist's id, and clone forwards the click into the view model's
        // cloneRequests. The remaining subscriptions react to view model results, progress and
        // clone errors.
        disposables.addAll(
            sheetBinding.playlistBsEdit.clicks2().debounce(uiScheduler, 2)
                .subscribe(DispatchAdapter(EditPlaylistAction(this, playlistId), 6)),
            sheetBinding.playlistBsRename.clicks2().debounce(uiScheduler, 2)
                .subscribe(DelegatingCallback(SheetActions(this, 1), 5)),
            sheetBinding.playlistBsClone.clicks2().debounce(uiScheduler, 2)
                .subscribe { presenter.cloneRequests.onNext(it) },
            sheetBinding.playlistBsDelete.clicks2().debounce(uiScheduler, 2)
                .subscribe { ShowDeleteFeedbackAction(this, playlistId).invoke(it) },
            sheetBinding.playlistBsCrossfade.clicks2().debounce(uiScheduler, 2)
                .subscribe { PlaylistDialogFunction(1, playlistId, this).invoke(it) },
            presenter.updateResult.subscribe { PlaylistFlatMapper(this, 4).invoke(it) },
            presenter.progress.subscribe(sheetBinding.progressContainer.baseProgress.visibility2()),
            presenter.cloneResult.subscribe { ReactionFunction(this, 2).invoke(it) },
            presenter.cloneError.subscribe { ResultHandler(this, 3).invoke(it) },
            // Rename opens the name screen with the playlist as loaded; the sheet closes behind it.
            presenter.renameRequests.subscribe { playlist ->
                startActivity(ModifyPlaylistActivity.newIntent(requireContext(), PlaylistAction.Rename(playlist)))
                dismiss()
            }
        )
    }
    
    /**
     * Looks up each required child in a fixed order, keeping the id of the current lookup in id;
     * only when all are found is the binding built.
     */
    private object BottomSheetBinder : (View) -> BottomSheetPlaylistBinding {
        override fun invoke(view: View): BottomSheetPlaylistBinding {
            // Holds the id of the view being looked up, reported if it is missing
            var id = 2131361925
            val playlistBsTitle = ViewBindings.findChildViewById<TextView>(view, id)
            if (playlistBsTitle != null) {
                id = 2131362509
                val playlistBsClone = ViewBindings.findChildViewById<TextView>(view, id)
                if (playlistBsClone != null) {
                    id = 2131362510
                    val playlistBsSheet = ViewBindings.findChildViewById<FrameLayout>(view, id)
                    if (playlistBsSheet != null) {
                        id = 2131362511
                        val playlistBsCrossfade = ViewBindings.findChildViewById<TextView>(view, id)
                        if (playlistBsCrossfade != null) {
                            id = 2131362512
                            val playlistBsDelete = ViewBindings.findChildViewById<TextView>(view, id)
                            if (playlistBsDelete != null) {
                                id = 2131362513
                                val playlistBsEdit = ViewBindings.findChildViewById<TextView>(view, id)
                                if (playlistBsEdit != null) {
                                    id = 2131362514
                                    val playlistBsRename = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (playlistBsRename != null) {
                                        id = 2131362548
                                        val progressView = ViewBindings.findChildViewById<View>(view, id)
                                        if (progressView != null) {
                                            // The progress view must be a FrameLayout; it fills
                                            // both slots of the pair binding.
                                            val progressContainer = progressView as FrameLayout
                                            // The root itself must be a CoordinatorLayout, or this
                                            // cast throws.
                                            return BottomSheetPlaylistBinding(
                                                view as CoordinatorLayout,
                                                playlistBsTitle,
                                                playlistBsClone,
                                                playlistBsSheet,
                                                playlistBsCrossfade,
                                                playlistBsDelete,
                                                playlistBsEdit,
                                                playlistBsRename,
                                                FramePairBinding(progressContainer, progressContainer)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after a null lookup; id still holds that view's id, so the message
            // names the first missing child.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
    
    companion object
}
