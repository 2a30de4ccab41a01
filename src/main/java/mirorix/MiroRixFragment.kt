/*
 * Shows a bottom sheet of options for one Music item, which it reads from the "extra_music"
 * argument. The injected presenter's hasVideo stream shows or hides the watch-video button.
 * Debounced clicks on that button open VideoPlayerActivity on the presenter's associated video and
 * then close the sheet. The favourite and playlist hooks each log one analytics event under the
 * MUSIC_OPTIONS screen. The view binding is created lazily from requireView(), so it must not be
 * read before the view exists.
 */
package mirorix

import android.content.Intent
import android.os.Bundle
import zumba.com.syncplay.view.video.VideoData
import zumba.com.syncplay.view.video.VideoPlayerActivity
import android.view.View
import android.widget.TextView
import app.playlist.sheet.FavoritePresenter
import app.playlist.sheet.BottomSheetFragment
import app.ui4.clicks2
import app.ui4.debounce
import app.ui4.visibility2
import javax.inject.Inject
import model.MediaItem
import zumba.com.syncplay.databinding.FragmentMusicOptionsBinding
import player.analytics.Analytics.AnalyticsScreen
import zumba.com.syncplay.R
import zumba.com.syncplay.api.model.Music
import app.ui4.getRequiredArguments

class MiroRixFragment : BottomSheetFragment<Music>() {
  @Inject lateinit var presenter: MiroRixPresenter

  override fun getPresenter(): FavoritePresenter<Music> = presenter
  private val binding2 by lazy { FragmentMusicOptionsBinding.bind(requireView()) }

  override fun getTrackingName(): String {
    return "Music Options"
  }

  override fun getLayoutResId(): Int {
    return R.layout.fragment_music_options
  }

  override fun getTitleView(): TextView {
    return binding2.trackBsAddToPlaylist
  }

  override fun getSubtitleView(): TextView {
    return binding2.trackBsFavUnfavTv
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The lazy binding is first forced here, which works because the fragment's view is already
    // set when onViewCreated runs.
    val binding = this.binding2
    super.onViewCreated(view, savedInstanceState)

    // Both subscriptions go into the inherited subscriptions container, so they share the base
    // class's lifetime handling.
    subscriptions.addAll(
      presenter.hasVideo.subscribe(binding.trackBsWatchVideo.visibility2()),
      binding.trackBsWatchVideo.clicks2()
        .debounce(uiScheduler)
        .subscribe { watchVideo() },
    )
  }

  /**
   * Opens the player on the music's video and closes the sheet.
   */
  private fun watchVideo() {
    // With no associated video the click does nothing: no activity starts and the sheet stays
    // open.
    val video = presenter.associatedVideo ?: return
    startActivity(Intent(requireContext(), VideoPlayerActivity::class.java).putExtra("data", VideoData.SingleVideoData(video)))
    dismiss()
  }

  override fun getMediaItem(): MediaItem {
    // The cast throws if the "extra_music" entry is missing or is not a Music.
    return getRequiredArguments().getSerializable("extra_music") as Music
  }

  override fun onPlayingChanged(isPlaying: Boolean) {
    val screen = AnalyticsScreen.MUSIC_OPTIONS
    // For example, isPlaying = true logs "music_add_to_favorites", and false logs
    // "music_remove_from_favorites".
    val action = if (isPlaying) "music_add_to_favorites" else "music_remove_from_favorites"
    analytics.logEvent(screen, action)
  }

  override fun pausePlayback() {
    analytics.logEvent(AnalyticsScreen.MUSIC_OPTIONS, "music_add_to_playlist")
  }

  companion object {
    /**
     * The fully qualified class name, here "mirorix.MiroRixFragment".
     */
    val TAG: String = MiroRixFragment::class.java.name
  }
}
