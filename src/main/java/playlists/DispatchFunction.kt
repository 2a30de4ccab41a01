/*
 * Runs one of eight lambdas, chosen by kind, each casting a captured object and the argument. They
 * open a playlist's details, log a download start, read search results, check for a current media
 * item, map a successful result's value, start a track list playing, reply to a token request over
 * a messenger, or work out a track's playable length.
 */
package playlists

import android.os.Bundle
import android.os.Message
import auth.TokenResult
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.PlayerMedia
import app.music.download.MusicDownloadManager
import ipc.TokenRequest
import player.analytics.Analytics
import mappers.toAudioTrack
import app.player3.PlaybackSession
import app.messenger.MessageDispatchService
import app.audiosession.PlayerCommand
import audio.player.engine.PlayerEventStreams
import app.playlist.PlaylistDetailsFragment
import result.ResultStatus as DownloadResult
import app.cache.playservices.SearchScope
import zumba.com.syncplay.api.model.Music
import zumba.com.syncplay.api.model.SimplePlaylist

class DispatchFunction(val captured: Any?, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when(kind) {
            0 -> {
                val i = captured as PlaylistsFragment
                val playlist = p1 as SimplePlaylist
                i.eventTracker.logEvent(Analytics.AnalyticsScreen.PLAYLIST, "playlist_selected")
                i.navController.showFragment(PlaylistDetailsFragment.newInstance(playlist.id, true, playlist.name))
                Unit
            }
            1 -> {
                val w = captured as MusicDownloadManager
                // String concatenation logs a null id as the text null.
                val l1 = p1 as Long?
                w.logger.log("MusicDownloadManager", "Started downloading playlist with id: " + l1)
                Unit
            }
            2 -> {
                // captured reads the search data source's current results
                val u = captured as () -> Any?
                val n = p1 as SearchScope?
                u()
            }
            3 -> {
                // True while the media source has a current item; the session argument is unused.
                // captured reads the monitor's media source's current item
                val x = captured as () -> Any?
                val c = p1 as PlaybackSession?
                x() != null
            }
            4 -> {
                val b1 = captured as Function1<Any?, Any?>
                var a = p1 as DownloadResult<Any?, Any?>
                // Only a success is rebuilt, around the mapped value; a failure is returned as the
                // same object, so the mapping function never runs for it.
                when(a) {
                    is DownloadResult.Success -> {
                        val a2 = a.value

                        a = DownloadResult.Success(b1.invoke(a2))
                    }
                    is DownloadResult.Failure -> {
                    }
                }
                a
            }
            5 -> {
                // captured is the music player view model's command sender: it sends the
                // PlayMedia command for the media with its origin (session id)
                val g = captured as (Any?) -> Any?
                val pair = p1 as Pair<*, *>

                val a = pair.first as Music
                val b2 = pair.second as List<Music>
                // Each music in the list becomes an audio track, and the PlayerMedia carries that
                // track list together with the paired music's id.
                val ifEmpty = b2.map { music -> toAudioTrack(music) }
                val id = a.id
                val fromTrackList = PlayerMedia(ifEmpty, id)
                g(fromTrackList)
                Unit
            }
            6 -> {
                val g = captured as TokenRequest
                val a = p1 as TokenResult
                // The reply goes to the messenger attached to the request message that the token
                // request carries.
                val replyTo = (g.component as Message).replyTo
                val b2 = g.module as MessageDispatchService
                // The token fields are copied one by one under fixed keys into a bundle, which
                // becomes the message data.
                val message = Message.obtain(null, 1001)
                val bundle = Bundle()


                bundle.putString("com.meldetor.ipc.auth.token", a.token)
                bundle.putLong("com.meldetor.ipc.auth.token_expire_timestamp", a.tokenExpireTimestamp)
                bundle.putString("com.meldetor.ipc.auth.package", a.packageName)
                bundle.putString("com.meldetor.ipc.auth.username", a.username)
                bundle.putString("com.meldetor.ipc.auth.firstname", a.firstName)
                bundle.putString("com.meldetor.ipc.auth.thumbnail", a.thumbnail)
                message.setData(bundle)
                replyTo.send(message)
            }
            else -> {
                val e = captured as PlayerEventStreams
                val track = p1 as AudioTrack?;
                val c = e.playerManager.current()
                val l = c?.durationMs
                // The player's own duration is used when it is positive; otherwise the track's
                // media item duration is used, or 0 when that is missing.
                val longValue: Long = if (l != null && l > 0) {
                    l
                } else if (track != null) {
                    track.mediaItem?.durationMs() ?: 0L
                } else {
                    0L
                }
                // A positive trim end gives end minus start; otherwise the trim start is taken off
                // the full duration. For example, a trim from 5000 to 20000 gives 15000, and a
                // start of 3000 with no trim end on a 60000 duration gives 57000. A null track
                // gives 0.
                if (track != null) {
                    if (track.trimEndMs > 0) {
                        track.trimEndMs - track.trimStartMs
                    } else {
                        longValue - track.trimStartMs
                    }
                } else {
                    0L
                }
            }
        }
    }
}
