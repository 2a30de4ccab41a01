/*
 * Options screen for one song in a playlist, built on BasePlaylistFragment<Music>, which reaches
 * its views, presenter and media item through the overrides here. onViewCreated reads the playlist
 * and song from the arguments and subscribes debounced trim and remove clicks to their handlers,
 * storing the subscriptions in the base class's subscriptions. Several hooks, such as
 * getRefreshingAction and pausePlayback, only record an analytics event.
 */
package app.playlist.options

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.adapters.CallbackAdapter
import app.adapters.PlaylistFlowFunction
import app.adapters.ResultAdapter
import app.binding.PlaylistSongOptionsBinding
import app.cache.functions.subscribe
import app.music.download.PlaylistSongHandler
import app.playlist3.BasePlaylistFragment
import app.ui4.clicks2
import app.ui4.debounce
import app.ui4.getRequiredArguments
import mediaitems.MediaItem
import player.analytics.Analytics
import player.analytics.Analytics.AnalyticsScreen
import zumba.com.syncplay.R
import zumba.com.syncplay.api.model.MediaType
import zumba.com.syncplay.api.model.Music
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.api.model.PlaylistSong
import app.playlist.sheet.FavoritePresenter
import app.playlist3.BasePlaylistViewModel

class PlaylistSongOptionsFragment : BasePlaylistFragment<Music>() {

    /**
     * PlaylistSongOptionsPresenter extends BasePlaylistViewModel<Music>, so this one object serves
     * as both presenter and view model.
     */
    lateinit var presenter: PlaylistSongOptionsPresenter

    /**
     * Binds on first access through requireView, so reading it before the view exists throws
     * IllegalStateException; after that it stays bound to that first view.
     */
    private val optionsBinding by lazy { PlaylistSongOptionsBinding.bind(requireView()) }

    override fun getLayoutResId(): Int = R.layout.playlist_song_options

    override fun getTrackingName(): String = "Playlist Song Options"

    /**
     * getPresenter and getViewModel both return the lateinit presenter, so reading either before it
     * is assigned throws UninitializedPropertyAccessException.
     */
    override fun getPresenter(): FavoritePresenter<Music> = presenter

    override fun getViewModel(): BasePlaylistViewModel<Music> {
        return presenter
    }

    // module instance handed to PlaylistProvider and PlaylistSongProvider
    class FragmentModule

    /**
     * with evaluates optionsBinding first; that works here because onViewCreated runs only after
     * the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(optionsBinding) {
        super.onViewCreated(view, savedInstanceState)
        // These are the same argument keys that PlaylistProvider and PlaylistSongProvider read,
        // and a missing or mistyped extra fails at the cast.
        val playlist = getRequiredArguments().getSerializable("extra_playlist") as Playlist
        val song = getRequiredArguments().getSerializable("extra_song") as PlaylistSong

        // Trim goes through PlaylistSongHandler with the song and playlist, and remove goes
        // through PlaylistFlowFunction.
        subscriptions.addAll(
            debounce(playlistSongBsTrim.clicks2(), uiScheduler, 2).subscribe(CallbackAdapter(PlaylistSongHandler(this@PlaylistSongOptionsFragment, song, playlist, 1), 8)),
            debounce(playlistSongBsRemove.clicks2(), uiScheduler, 2).subscribe(ResultAdapter(PlaylistFlowFunction(this@PlaylistSongOptionsFragment, 2), 8))
        )
    }

    /**
     * The media item is the Music inside the playlist song the base class holds.
     */
    override fun getMediaItem(): MediaItem = getPlaylistSong().music

    override fun getMediaType(): MediaType = MediaType.MUSIC

    /**
     * Only sends an analytics event; no refresh work happens here.
     */
    override fun getRefreshingAction() {
        analytics.trackEvent("playlist_music_replace")
    }

    override fun getTitleView(): TextView = optionsBinding.playlistSongBsFavUnfavTv

    override fun getTitleView2(): TextView = optionsBinding.playlistSongAddToPlaylist

    override fun getSubtitleView(): TextView = optionsBinding.playlistSongBsReplace

    override fun progressView(): View = optionsBinding.playlistSongBsProgress

    /**
     * Sends add_to_favorites when isCurrentContextItem is true and remove_from_favorites when it
     * is false, both under the PLAYLIST_SONG_OPTIONS screen.
     */
    override fun onPlayingChanged(isCurrentContextItem: Boolean) {
        analytics.trackScreenEvent(
            AnalyticsScreen.PLAYLIST_SONG_OPTIONS,
            if (isCurrentContextItem) "playlist_music_add_to_favorites" else "playlist_music_remove_from_favorites"
        )
    }

    override fun pausePlayback() {
        analytics.trackEvent("playlist_music_add")
    }

    companion object {
        const val NONE = 0
    }

    /** The screen's analytics, under the name the song actions call it. */
    val eventTracker: Analytics
        get() = analytics
}
