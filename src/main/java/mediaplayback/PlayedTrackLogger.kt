/*
 * Logs one analytics event per pair. The pair's first value is sent as the event value, and the
 * second value is the playlist flag. isMusic picks the MUSIC or VIDEO screen and the music or
 * video event prefix. The flag picks the from-playlist or outside-playlist suffix, which gives
 * four event names in all. For example, isMusic false with the pair (id, true) logs
 * video_played_from_playlist on the VIDEO screen.
 */
package mediaplayback

import app.player.ui.toKeyValue
import player.analytics.Analytics

class PlayedTrackLogger(
    val isMusic: Boolean,
    val parent: MediaPlaysTracker,
) : (Pair<String, Boolean>) -> Unit {
    override fun invoke(p: Pair<String, Boolean>) {
        val first = p.first
        val second = p.second
        val analyticsManager = parent.analytics
        if (isMusic) {
            if (second) {
                analyticsManager.logEvent(
                    Analytics.AnalyticsScreen.MUSIC,
                    "music_played_from_playlist", "value".toKeyValue(first)
                )
            } else {
                analyticsManager.logEvent(
                    Analytics.AnalyticsScreen.MUSIC,
                    "music_played_outside_playlist", "value".toKeyValue(first)
                )
            }
        } else {
            if (second) {
                analyticsManager.logEvent(
                    Analytics.AnalyticsScreen.VIDEO,
                    "video_played_from_playlist", "value".toKeyValue(first)
                )
            } else {
                analyticsManager.logEvent(
                    Analytics.AnalyticsScreen.VIDEO,
                    "video_played_outside_playlist", "value".toKeyValue(first)
                )
            }
        }
    }
}
