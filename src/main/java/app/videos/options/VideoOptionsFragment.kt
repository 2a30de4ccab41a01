/*
 * Bottom sheet of options for one Video read from the fragment arguments. In onViewCreated it
 * binds presenter streams to the routine notes and play-music options. It also routes their
 * debounced clicks to ShowChoreoNotesAction and AddToPlayerAction and adds every subscription to
 * the base class's subscriptions. The overrides turn base-class callbacks into favorite and
 * playlist analytics events and give the base class its layout, title and subtitle views.
 */
package app.videos.options

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.playlist.sheet.BottomSheetFragment
import app.playlist.sheet.FavoritePresenter
import app.playlist.CompletionAdapter
import app.ui4.clicks
import app.cache.functions.subscribe
import app.ui4.debounce
import app.ui4.getRequiredArguments
import app.ui4.visibility2
import javax.inject.Inject
import app.content.MediaItem
import zumba.com.syncplay.databinding.LayoutVideoOptionBinding
import player.analytics.Analytics.AnalyticsScreen
import zumba.com.syncplay.R
import zumba.com.syncplay.api.model.Video

class VideoOptionsFragment : BottomSheetFragment<Video>() {
    @Inject
    lateinit var presenter: VideoOptionsPresenter

    /**
     * Lazy because requireView() throws until the view exists, so the first read must come after
     * the view is created.
     */
    val optionBinding by lazy { LayoutVideoOptionBinding.bind(requireView()) }

    override fun getPresenter(): FavoritePresenter<Video> = presenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val statsBinding = optionBinding
        super.onViewCreated(view, savedInstanceState)
        // getMediaItem re-reads extra_video, the same argument VideoProvider reads.
        val value = getMediaItem() as Video
        // A missing extra_show_play_track reads as false, which keeps the play-music visibility
        // off whatever musicIsPlaying emits.
        val attrValue = getRequiredArguments().getBoolean("extra_show_play_track")
        val subscriptions = arrayOf(
            presenter.hasRoutineNotes.subscribe(statsBinding.videoBsRoutineNotes.visibility2()),
            statsBinding.videoBsRoutineNotes.clicks().debounce(uiScheduler, 2).subscribe(
                { ShowChoreoNotesAction(0, this, value)(it) }
            ),
            presenter.musicIsPlaying.subscribe { PlayMusicVisibilityAction(statsBinding, attrValue)(it) },
            statsBinding.videoBsPlayMusic.clicks().debounce(uiScheduler, 2).subscribe(
                CompletionAdapter(AddToPlayerAction(this, value), 8)
            )
        )
        compositeSubscription.addAll(*subscriptions)
    }

    override fun onPlayingChanged(favorite: Boolean) {
        analytics.trackEvent(AnalyticsScreen.VIDEO_OPTIONS, if (favorite) "video_add_to_favorites" else "video_remove_from_favorites")
    }

    override fun pausePlayback() {
        analytics.trackEvent(AnalyticsScreen.VIDEO_OPTIONS, "video_add_to_playlist")
    }

    /**
     * Throws if extra_video is absent or is not a Video.
     */
    override fun getMediaItem(): MediaItem = getRequiredArguments().getSerializable("extra_video") as Video

    override fun getLayoutResId(): Int = R.layout.layout_video_option

    override fun getTitleView(): TextView = optionBinding.videoBsAddToPlaylist

    override fun getSubtitleView(): TextView = optionBinding.videoBsFavUnfavTv

    override fun getTrackingName(): String = "Videos Options"

    /**
     * Has no members; the DI wiring only hands it to VideoProvider.
     */
    class Args

    private val compositeSubscription get() = this.subscriptions

    companion object {
        @JvmField
        val TAG: String = VideoOptionsFragment::class.java.name
    }
}
