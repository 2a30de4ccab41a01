/*
 * Maps one incoming value to a result for the branch that kind selects, treating target as the
 * object each branch works on. Several branches unpack a Pair whose first and second members have
 * fixed expected types. Kind 2 builds a stream pipeline for a playlist download: read store
 * entries, filter them to the playlist, expand them into queue items, then map the result through
 * the manager. Other branches resolve a track source, defer a stream, merge two songs, navigate,
 * publish a playlist, or format a log string.
 */
package app.dispatch

import qualarel.com.zumbacommons.extensions.mapSuccess
import audio.AudioPlayer
import com.meldetor.player.audio.model.AudioTrack
import downloadqueue.PlaylistDownloadManager
import downloadqueue.QueueExpander
import downloadqueue.QueueFilter
import downloadqueue.QueueTransformer
import downloadstate.StoreEntrySource
import eventadapters.FunctionAdapter
import eventadapters.ManagerFunction
import eventadapters.PredicateAdapter
import handlers.EventSource
import mediadetail.MediaDetailArgs
import mediadetail.MediaDetailDestination
import musicscreen.MusicFragment
import playlists.PlaylistManager
import reactive.EventStream
import streamutils.DeferredStreamSource
import streamutils.StreamMapping
import text.TextJoin
import tracks.TrackSourceResolver
import zumba.com.syncplay.api.model.MediaType
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.api.model.PlaylistSong
import zumba.com.syncplay.api.model.extensions.mergedWith

// One function object shared by several callbacks; [kind] selects which one runs.
class PairMapFunction(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val a = target as TrackSourceResolver
            val pair = p1 as Pair<*, *>
            val track = pair.first as AudioTrack
            // The pair's second member may be null, and it is passed to resolve as a nullable
            // Boolean. On success, PlayerActionFunction kind 0 wraps the track and the resolved
            // Uri as a TrackWithUri.
            val result = a.resolve(track, false, pair.second as Boolean?)
            result.mapSuccess(PlayerActionFunction(track, 0))
        }
        1 -> (target as EventSource).events
        2 -> {
            val a = target as PlaylistDownloadManager
            val pair = p1 as Pair<*, *>
            val playlistId = (pair.first as Number).toLong()
            val name = pair.second as String
            val store = a.downloadStore
            // The store entry is keyed by the name's hashCode widened to Long, so two names with
            // equal hash codes read the same entry.
            val nameHash = name.hashCode().toLong()
            val playlistFlow = EventStream.create(StoreEntrySource(store, nameHash))
            // Entries are filtered to the given playlist id before expansion, so QueueExpander
            // only sees matching entries.
            val filtered = playlistFlow.filter(PredicateAdapter(QueueFilter(a, playlistId), 3))
            val mediators = filtered.flatMap(FunctionAdapter(QueueExpander(a, playlistId, name), 2))
            StreamMapping.mapResult(mediators, ManagerFunction(a, 1))
        }
        3 -> {
            val a = target as QueueTransformer
            val m = p1 as EventStream<*>
            // Deferring puts off building the transformed stream until something subscribes to it.
            EventStream.defer(DeferredStreamSource(m, a))
        }
        4 -> mergedWith(target as PlaylistSong, p1 as PlaylistSong)
        5 -> {
            val pi = target as MusicFragment
            val playlistId = p1 as Long
            val type = MediaType.MUSIC
            val args = MediaDetailArgs(playlistId, type, null)
            val destination = MediaDetailDestination.create(args)
            pi.navigator().open(destination)
            Unit
        }
        6 -> {
            val a = target as PlaylistManager
            val playlist = p1 as Playlist
            // The playlist is published before the error is cleared to null, so observers of the
            // playlist see it first. The same playlist is returned for further chaining.
            a.currentPlaylist.onNext(playlist)
            a.loadError.onNext(null)
            playlist
        }
        else -> {
            val player = target as AudioPlayer
            // The current index is joined to the prefix "pause: ". At index 3 this yields a string
            // combining the two.
            TextJoin.withNumber(player.currentIndex, "pause: ")
        }
    }
}
