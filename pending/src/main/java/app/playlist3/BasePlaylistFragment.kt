package app.playlist3

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.playlist.sheet.BottomSheetFragment
import app.ui4.clicks2
import app.ui4.debounce
import app.ui4.visibility2
import mediaitems.MediaItem
import zumba.com.syncplay.api.model.MediaType
import zumba.com.syncplay.api.model.PlaylistSong
import zumba.com.syncplay.view.base.BaseActivity

abstract class BasePlaylistFragment<T : MediaItem> : BottomSheetFragment<T>() {

    abstract fun refresh()

    abstract fun getViewModel(): BasePlaylistViewModel<T>

    abstract fun mediaType(): MediaType

    abstract val titleView2: TextView

    /**
     * Throws if "extra_song" is missing or holds something other than a PlaylistSong.
     */
    fun song(): PlaylistSong = requireArguments().getSerializable("extra_song") as PlaylistSong

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Title taps are debounced, so rapid taps do not start a burst of refreshes.
        val titleClicks = titleView2
                .clicks2()
                .debounce(uiScheduler, 2)
                .subscribe { refresh() }

        // A result triggers a reload only when its action is NEW_PLAYLIST and its code is
        // REQUEST_CODE, so other screens' results are ignored.
        val playlistCreated = (activity as BaseActivity).activityCallbacks
                .results
                .k { (num, action) -> action == Action.NEW_PLAYLIST && num == REQUEST_CODE }
                .subscribe { refresh() }

        val progress = getViewModel().loadingState
                .subscribe(binding7.progressLayout.baseProgress.visibility2())

        // A saved playlist change, or a favorite toggle for another song, closes the sheet.
        val dismissOnChange = getViewModel().anyChanges
                .subscribe { dismiss() }

        val errors = getViewModel().errors
                .subscribe { error -> showError(error) }

        val viewModel = getViewModel()
        val playlistUpdated = viewModel.playlistChanges
                .subscribe { viewModel.appPreferences.playlistWasUpdated() }

        val favoriteViewModel = getViewModel()
        // Driven by playlistChanges together with favoriteSubject; each emission reloads the
        // favorite state.
        val favoriteRefresh = favoriteViewModel.playlistChanges
                .I(favoriteViewModel.favoriteSubject, { _, pair -> pair })
                .subscribe { favoriteViewModel.refresh() }

        // Every subscription made here must be added to this call.
        subscriptions.b(titleClicks, playlistCreated, progress, dismissOnChange, errors, playlistUpdated, favoriteRefresh)
    }

}
