package app.playlist.options2

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.playlist.sheet.FavoritePresenter
import app.playlist3.BasePlaylistFragment
import app.playlist3.BasePlaylistViewModel
import app.audiosession.ActionRunnable
import app.handlers.ForwardingHandler
import app.callbacks2.ForwardingAction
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

    private val binding4 by lazy(BindingInitializer(this))

    override val title: TextView
        get() = binding4.videoBsAddToPlaylist

    override val trackingName: String
        get() = "Playlist Video Options"

    override val subtitle: TextView
        get() = binding4.videoBsFavUnfavTv

    override fun getMediaType(): MediaType = MediaType.VIDEO

    override fun getTitle2(): TextView {
        return binding4.videoBsReplaceTv
    }

    override val layoutResId: Int
        get() = R.layout.fragment_playlist_video_options

    @Inject
    lateinit var presenter: PlaylistVideoPresenter

    /**
     * Throws when the song's music has no associated video.
     */
    override val mediaItem: MediaItem
        get() = song.music.getAssociatedVideo()!!

    override fun getViewModel(): BasePlaylistViewModel<Video> {
        return presenter
    }

    override fun getFavoritePresenter(): FavoritePresenter? {
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The lazy binding is resolved before super.onViewCreated runs.
        val binding = binding4
        super.onViewCreated(view, savedInstanceState)

        // Remove and replace stay hidden in this sheet, whatever the base class shows.
        binding.videoBsRemoveFromPlaylist.setVisible(false)
        binding.videoBsReplaceTv.setVisible(false)

        // Throws ClassCastException if the associated item is not a Video.
        val mediaItem = mediaItem as Video

        // Everything is registered in subscriptions so it is released together. Clicks are
        // debounced on the UI scheduler so rapid repeats are dropped.
        subscriptions.addAll(
            binding.videoBsRemoveFromPlaylist.clicks2().debounce(uiScheduler).subscribe(ForwardingAction(this, 2)),
            presenter.favoriteStream.subscribe(binding.videoBsWatchRms.visibility2()),
            binding.videoBsWatchRms.clicks2().debounce(uiScheduler).subscribe(OptionsClickAction(this, mediaItem)), // Video watch

            presenter.songStream.subscribe(binding.videoBsRoutineNotes.visibility2()),
            binding.videoBsRoutineNotes.clicks2().debounce(uiScheduler).map(ForwardingHandler(this, 6)).filterNonNull().subscribe(ActionRunnable(this, 4))

        )

    }

    /**
     * Playing true logs the add-to-favorites event and false logs the remove event.
     */
    override fun onPlayingChanged(playing: Boolean) {
        analytics.logScreenEvent(Analytics.AnalyticsScreen.PLAYLIST_VIDEO_OPTIONS, if (playing) "playlist_video_add_to_favorites" else "playlist_video_remove_from_favorites")
    }

    override fun trackAddToPlaylist() {
        analytics.logEvent("playlist_video_add")
    }

    override fun trackReplace() {
        analytics.logEvent("playlist_video_replace")
    }

    companion object {
        /**
         * Tag is the fully qualified class name.
         */
        val TAG = PlaylistVideoOptionsFragment::class.java.name
    }

    @app.playlist.options2.Module
    class Module
}
