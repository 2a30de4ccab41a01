/*
 * Dispatches a one-argument callback by an integer code: invoke casts the held target and the
 * argument p1 to the types that code expects, then acts on them. The actions are removing a video
 * slot, reporting an error, pushing a detail screen, logging playlist analytics, generating ads,
 * prefixing the playback state, or opening the add-to-playlist screen. A target or argument of the
 * wrong type for the chosen code throws ClassCastException.
 */
package app.ui.video

import ads.AdGenerator
import player.analytics.Analytics
import android.content.Context
import android.content.Intent
import audio.AudioPlayerController
import main.RemoveElementAction
import menu.MenuFragment
import playlists.PlaylistsViewModel
import reporting.ErrorReportingClient
import screens.DetailScreen
import text.TextConcat
import utils.analyticsParam
import zumba.com.syncplay.api.model.Music
import zumba.com.syncplay.api.model.SimplePlaylist
import zumba.com.syncplay.view.addtoplaylist.AddToPlaylistActivity
import zumba.com.syncplay.view.player.AudioPlayerActivity

/** Runs one of several small callbacks on [target], chosen by [action]. */
class PlaylistActionHandler(@JvmField val target: Any?, @JvmField val action: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // Codes 0 to 3 and the else branch return Unit, while 4 and 5 return whatever generateAds
        // and prefixed return.
        return when (action) {
            0 -> {
                val item = target as VideoListItem
                // A null itemId sends nothing, so a slot without an id is never removed through
                // this path.
                if (item.itemId != null) {
                    item.removeAction.onNext(RemoveElementAction.Remove(item.elementsPair))
                }
                Unit
            }
            1 -> {
                (target as ErrorReportingClient).errorReporter.report(p1 as Throwable)
                Unit
            }
            2 -> {
                (target as MenuFragment).navigator().push(DetailScreen())
                Unit
            }
            3 -> {
                val vm = target as PlaylistsViewModel
                val playlists = p1 as List<SimplePlaylist>
                // Sums trimmedDuration over every playlist, so durations 90 and 150 give 240; an
                // empty list logs a count of 0 and a total of 0, and Int addition wraps past
                // Int.MAX_VALUE.
                var totalTime = 0
                for (playlist in playlists) {
                    totalTime += playlist.trimmedDuration
                }
                vm.analytics.logEvent(Analytics.EventCategory.PLAYLIST, "playlists_number",
                        analyticsParam(playlists.size, "value"))
                vm.analytics.logEvent(Analytics.EventCategory.PLAYLIST, "playlists_total_time",
                        analyticsParam(totalTime, "value"))
                Unit
            }
            4 -> (target as AdGenerator).generateAds(p1 as Long?)
            5 -> TextConcat.prefixed((target as AudioPlayerController).playbackState, "playOrPause: ")
            else -> {
                // Every code outside 0 to 5 lands here, so an unexpected code surfaces as a
                // ClassCastException on target rather than being ignored.
                val context: Context = target as AudioPlayerActivity
                val music = p1 as Music
                val intent = Intent(context, AddToPlaylistActivity::class.java).putExtra("media_item", music)
                context.startActivity(intent)
                Unit
            }
        }
    }
}
