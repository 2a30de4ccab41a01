/*
 * Options screen for a video in a playlist, built on BasePlaylistFragment. It supplies the base
 * class with its views, layout, media type and the injected presenter. On view creation it hides
 * two rows and subscribes click and visibility streams, and all of them are collected in the
 * base's subscriptions. Several base hooks here only log analytics events.
 */
package app.playlist.options2

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.playlist.sheet.FavoritePresenter
import app.playlist3.BasePlaylistFragment
import app.playlist3.BasePlaylistViewModel
import app.handlers.ActionHandlerFunction
import app.handlers.ActivityFunction
import app.player3.SessionActionHandler
import app.ui4.clicks2
import app.ui4.debounce
import app.ui4.setVisible
import app.ui4.visibility2
import qualarel.com.zumbacommons.extensions.filterNonNull
import javax.inject.Inject
import mediaitems.MediaItem
import player.analytics.Analytics
import zumba.com.syncplay.R
import zumba.com.syncplay.api.model.MediaType
import zumba.com.syncplay.api.model.Video

class PlaylistVideoOptionsFragment: BasePlaylistFragment<Video>() {

    /**
     * The binding is built by BindingInitializer on first access and then reused.
     */
    private val binding4 by lazy(BindingInitializer(this))

    override fun getTitleView(): TextView = binding4.videoBsAddToPlaylist

    override fun getTrackingName(): String = "Playlist Video Options"

    override fun getSubtitleView(): TextView = binding4.videoBsFavUnfavTv

    override fun getMediaType(): MediaType = MediaType.VIDEO

    override fun getTitleView2(): TextView {
        return binding4.videoBsReplaceTv
    }

    override fun progressView(): View = binding4.videoBsProgress

    override fun getLayoutResId(): Int = R.layout.fragment_playlist_video_options

    @Inject
    lateinit var presenter: PlaylistVideoPresenter

    /**
     * Takes the video attached to the playlist song's music and throws if there is none.
     */
    override fun getMediaItem(): MediaItem = getPlaylistSong().music.getAssociatedVideo()!!

    /**
     * The same presenter instance serves as both the view model and the favorite presenter of the
     * base class.
     */
    override fun getViewModel(): BasePlaylistViewModel<Video> {
        return presenter
    }

    override fun getPresenter(): FavoritePresenter<Video> {
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding4 is read before super.onViewCreated runs, so the lazy binding already exists at
        // that point.
        val binding = binding4
        super.onViewCreated(view, savedInstanceState)

        binding.videoBsRemoveFromPlaylist.setVisible(false)
        binding.videoBsReplaceTv.setVisible(false)

        // The cast holds because getMediaItem returns the song's associated video.
        val mediaItem = getMediaItem() as Video

        // Clicks are debounced on uiScheduler so rapid taps fire once. favoriteStream shows the
        // watch row only for videos with an rmsId, and songStream drives the routine notes row's
        // visibility.
        subscriptions.addAll(
            binding.videoBsRemoveFromPlaylist.clicks2().debounce(uiScheduler).subscribe { SessionActionHandler(this, 2).invoke(it) },
            presenter.favoriteStream.subscribe(binding.videoBsWatchRms.visibility2()),
            binding.videoBsWatchRms.clicks2().debounce(uiScheduler).subscribe(OptionsClickAction(this, mediaItem)), // Video watch

            presenter.songStream.subscribe(binding.videoBsRoutineNotes.visibility2()),
            // A click opens the routine notes (ActivityFunction kind 6 reads the video's choreoNotes
            // URL) through ActionHandlerFunction kind 4; a video without notes does nothing.
            binding.videoBsRoutineNotes.clicks2().debounce(uiScheduler).map { ActivityFunction(this, 6).invoke(it) as String? }.filterNonNull().subscribe { ActionHandlerFunction(this, 4).invoke(it) }

        )

    }

    /**
     * true logs the add-to-favorites event and false logs the remove-from-favorites event for this
     * screen.
     */
    override fun onPlayingChanged(playing: Boolean) {
        analytics.logScreenEvent(Analytics.AnalyticsScreen.PLAYLIST_VIDEO_OPTIONS, if (playing) "playlist_video_add_to_favorites" else "playlist_video_remove_from_favorites")
    }

    /**
     * Only logs the add event and does not touch playback here.
     */
    override fun pausePlayback() {
        analytics.logEvent(Analytics.AnalyticsScreen.PLAYLIST_VIDEO_OPTIONS, "playlist_video_add")
    }

    /**
     * Only logs the replace event and returns nothing.
     */
    override fun getRefreshingAction() {
        analytics.logEvent(Analytics.AnalyticsScreen.PLAYLIST_VIDEO_OPTIONS, "playlist_video_replace")
    }

    companion object {
        val TAG = PlaylistVideoOptionsFragment::class.java.name
    }

    /**
     * Empty type, passed to the argument providers' constructors.
     */
    class Module
}
