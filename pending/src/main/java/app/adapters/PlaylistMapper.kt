/*
 * Applies one of seven unrelated conversions to an untyped argument, chosen by the kind fixed at
 * construction. Each branch casts the argument to the type it needs, so a kind paired with the
 * wrong argument type throws ClassCastException. Most branches are one-step checks, wraps or
 * delegations. The largest builds a playback item from a playlist's songs.
 */
package app.adapters

import app.audio.engine.TrackPlayer
import app.list.ItemTypeScope
import app.mappers.MusicMapper
import app.media.PlaybackItem
import app.media.PlaybackItemEmpty
import app.media.PlaybackItemMedia
import app.playlistedit.PlaylistChange
import app.cache.callbacks.PlaylistMedia
import app.requests.RequestState
import qualarel.com.zumbacommons.extensions.unwrapLoaded
import com.meldetor.player.audio.model.PlayerMedia
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.api.model.extensions.crossfadeMs
import zumba.com.syncplay.api.model.extensions.toPlaylistContainerMeta
import zumba.com.syncplay.view.categories.select.CategoryMediaResult

class PlaylistMapper(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 returns true only for a non-null string with a non-whitespace character,
                // so null, "" and "   " all give false.
                val str = arg as String?
                return !str.isNullOrBlank()
            }
            1 -> {
                val item = arg as CategoryMediaResult
                return PlaylistChange.AddMediaChange(item.categoryId, PlaylistMedia(item.mediaId, item.mediaType))
            }
            2 -> {
                val scope = arg as ItemTypeScope
                ItemTypeScope.setViewType(scope, 111)
                return Unit
            }
            3 -> {
                val item = arg as PlaybackItem
                // Precondition: the item must be a PlaybackItemMedia; any other PlaybackItem
                // throws ClassCastException here.
                return (item as PlaybackItemMedia<*>).value
            }
            4 -> {
                return unwrapLoaded(arg as RequestState.Loaded?)
            }
            5 -> {
                // A null playlist throws NullPointerException through the !! before any song is
                // mapped.
                val original = (arg as Playlist?)!!
                val audioTracks = original.songs.map { MusicMapper.toAudioTrack(it) }
                // A playlist with no songs becomes PlaybackItemEmpty. Otherwise all tracks go into
                // the media with the first track's id, so tracks with ids 7 and 9 pass id 7.
                val playbackItem: PlaybackItem = if (audioTracks.isEmpty()) {
                    PlaybackItemEmpty
                } else {
                    val id = audioTracks.first().id
                    PlaybackItemMedia(PlayerMedia(audioTracks, id, original.crossfadeMs(), original.toPlaylistContainerMeta()))
                }
                return playbackItem
            }
            else -> {
                // Every kind other than 0 to 5, negatives included, lands here and needs a
                // TrackPlayer.
                val trackPlayer = arg as TrackPlayer
                return trackPlayer.playerEvents()
            }
        }
    }
}
