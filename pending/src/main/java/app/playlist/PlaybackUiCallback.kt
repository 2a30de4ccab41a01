/*
 * Runs one of three UI actions chosen by `kind`, each using two captured values plus the argument.
 * The actions are a tab switch with analytics, a route identity test and a crossfade time display.
 */
package app.playlist

import app.binding.CoordinatorPagerBinding
import app.binding.PlayerControlsBinding2
import app.cast.RemoteRoutes
import crossfade.CrossfadeDialog
import player.analytics.Analytics.AnalyticsScreen
import zumba.com.syncplay.R

class PlaybackUiCallback(
  private val kind: Int,
  private val first: Any?,
  private val second: Any?,
) : Function1<Any?, Any?> {
  override fun invoke(p: Any?): Any? = when (kind) {
    0 -> {
      val screen = first as ScreenConfig
      val binding = second as CoordinatorPagerBinding
      val integer = p as Int?
      screen.analytics.logEvent(AnalyticsScreen.PLAYLIST, if (integer == 0) "playlist_switch_to_music_tab" else "playlist_switch_to_video_tab")
      binding.pager.setCurrentItem(integer!!)
    }
    1 -> {
      val routes = first as RemoteRoutes
      val route = second as RemoteRoutes.Route
      // Compares by identity, so an equal but distinct Route gives false.
      routes.currentRoute === route
    }
    else -> {
      val controls = first as PlayerControlsBinding2
      val fragment = second as CrossfadeDialog
      val integer = p as Int
      val timeText = controls.currentTime
      val string = fragment.getString(R.string.crossfade_current_time)
      // For 3 the template is formatted with "3". The same value then sets the seek bar progress.
      val text = String.format(string, integer.toString())
      timeText.text = text
      val progressBar = controls.seekBar
      progressBar.setProgress(integer)
    }
  }
}
