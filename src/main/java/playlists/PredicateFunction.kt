/*
 * Runs one of six lambdas, chosen by kind. They set up the playlist toolbar, pick a network state,
 * test a video for related music, test a status event's code, test player media for tracks, or
 * turn any flag into the same fixed string.
 */
package playlists

import com.meldetor.player.audio.model.PlayerMedia
import app.network.status.NetworkState
import app.network.status.NetworkStatusManager
import app.network.status.NetworkType
import results.Empty
import results.Some
import status.StatusEvent
import toolbar.ToolbarConfig
import zumba.com.syncplay.R
import zumba.com.syncplay.api.model.Video

class PredicateFunction(val kind: Int) : Function1<Any?, Any?> {

    /**
     * This constructor selects kind 1, the network branch.
     */
    constructor(networkStatusManager: NetworkStatusManager) : this(1)

    override fun invoke(p1: Any?): Any? {
        return when(kind) {
            0 -> {
                val a = p1 as ToolbarConfig
                a.menuRes = R.menu.menu_playlist
                a.titleRes = R.string.playlists_fragment_title
                a.showBackButton = false
                Unit
            }
            1 -> {
                val b1 = p1 as Map<*, *>
                var a1: NetworkState? = null
                // Prefer a Wi-Fi network, otherwise take the first one
                b1.any { (_, value) ->

                    (value as NetworkState).takeIf { it.type == NetworkType.WIFI }?.let {
                        // The any call stops at the first Wi-Fi value, so when there are several,
                        // the earliest in iteration order wins.
                        a1 = it
                        return@any true
                    }
                    false
                }
                // With no Wi-Fi entry and a non-empty map, the first value in iteration order is
                // taken; an empty map leaves the choice null, which gives Empty.
                b1.values.takeIf { it -> a1 == null && it.isNotEmpty() }?.let { a1 = it.first() as NetworkState? }
                when(a1) {
                    null -> {

                        return Empty
                    }
                    else -> {

                        return Some(a1 as NetworkState)
                    }
                }
            }
            2 -> {
                val video = p1 as Video
                val relatedMusic = video.relatedMusic
                relatedMusic != null
            }
            3 -> {
                val b1 = p1 as StatusEvent
                b1.status == 11
            }
            4 -> {
                val c1 = p1 as PlayerMedia?;
                // Null media and media with no audio tracks both give false.
                c1 != null && !c1.audioTracks.isEmpty();
            }
            else -> {
                // The flag is only cast, and every value gives the same string.
                val x = p1 as Boolean
                "mediaPlaying"
            }
        }
    }
}
