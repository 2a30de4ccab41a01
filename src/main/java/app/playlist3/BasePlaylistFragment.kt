package app.playlist3

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.playlist.sheet.BottomSheetFragment
import app.ui4.clicks2
import app.ui4.debounce
import app.ui4.requiredArguments
import app.ui4.visibility2
import app.player.ui.ErrorViews
import android.view.View as ProgressView
import mediaitems.MediaItem
import zumba.com.syncplay.api.model.MediaType
import zumba.com.syncplay.api.model.PlaylistSong
import zumba.com.syncplay.view.base.BaseActivity
import zumba.com.syncplay.view.playlist.create.ModifyPlaylistActivity

abstract class BasePlaylistFragment<T : MediaItem> : BottomSheetFragment<T>() {

    abstract fun getRefreshingAction()

    abstract fun getViewModel(): BasePlaylistViewModel<T>

    abstract fun getMediaType(): MediaType

    abstract fun getTitleView2(): TextView

    /** The view whose taps refresh the sheet ([getTitleView2]). */
    val titleView2: TextView
        @JvmName("titleView2Of") get() = getTitleView2()

    /**
     * Throws if "extra_song" is missing or holds something other than a PlaylistSong.
     */
    fun song(): PlaylistSong = requiredArguments.getSerializable("extra_song") as PlaylistSong

    /** The song this sheet is about ([song]). */
    fun getPlaylistSong(): PlaylistSong = song()

    /** Runs the subclass's refreshing action ([getRefreshingAction]). */
    fun refresh() = getRefreshingAction()

    /** Shows the error on the hosting activity. */
    fun showError(error: Throwable) = ErrorViews.showError(requireActivity(), error)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Title taps are debounced, so rapid taps do not start a burst of refreshes.
        val titleClicks = titleView2
                .clicks2()
                .debounce(uiScheduler, 2)
                .subscribe { refresh() }

        // A result triggers a reload only when the playlist screen returned a new playlist for
        // REQUEST_CODE, so other screens' results are ignored.
        val playlistCreated = (activity as BaseActivity).activityCallbacks
                .results
                .filter { it.resultCode == ModifyPlaylistActivity.RESULT_RESULT && it.requestCode == REQUEST_CODE }
                .subscribe { refresh() }

        val progress = getViewModel().loadingState
                .subscribe(progressView().visibility2())

        // A saved playlist change, or a favorite toggle for another song, closes the sheet.
        val dismissOnChange = getViewModel().anyChanges
                .subscribe { dismiss() }

        val errors = getViewModel().errors
                .subscribe { error -> showError(error) }

        val viewModel = getViewModel()
        val playlistUpdated = viewModel.playlistChanges
                .subscribe { playlist -> viewModel.appPreferences.playlistChanges.onNext(playlist.id) }

        val favoriteViewModel = getViewModel()
        // Driven by playlistChanges together with favoriteSubject; each emission reloads the
        // favorite state.
        val favoriteRefresh = favoriteViewModel.playlistChanges
                .withLatestFrom(favoriteViewModel.favoriteSubject) { _, pair -> pair }
                .subscribe { favoriteViewModel.refresh() }

        // Every subscription made here must be added to this call.
        subscriptions.addAll(titleClicks, playlistCreated, progress, dismissOnChange, errors, playlistUpdated, favoriteRefresh)
    }

    /** The song this sheet is about (the same as getPlaylistSong()). */
    val playlist: PlaylistSong
        get() = getPlaylistSong()

    /** The type of media this sheet is about (the same as getMediaType()). */
    val selectedMedia: MediaType
        get() = getMediaType()

    /** Closes the sheet. */
    fun closeMenu() = dismiss()
    /** The sheet's progress view, shown while a playlist change is saved. */
    abstract fun progressView(): ProgressView

    companion object {
        /** Request code of the create-playlist screen opened from a song's sheet. */
        const val REQUEST_CODE = 4301
    }
}
