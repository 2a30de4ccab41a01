package app.callbacks2

import app.mapping.MusicMapper
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.PlayerMedia
import rx.functions.Action1
import rx.functions.Func1
import rx.functions.Func2
import rx.functions.Func3
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.api.model.PlaylistSong

/** PlaylistPresenter's session-track step: kind 0 (the one built) tells whether the session plays one of its tracks. */
class PlaylistToMapFunction(val kind: Int) : Func1<AudioTrack?, Boolean> {
    override fun call(track: AudioTrack?): Boolean = track != null
}

/** PlaylistPresenter's playback state: its session track is set and the player plays. */
class PositionFunction : Func2<Boolean, Boolean, Boolean> {
    override fun call(isPlaylistSession: Boolean, isPlaying: Boolean): Boolean = isPlaylistSession && isPlaying
}

/** Kind 0 (the one built): not every track is inaccessible, i.e. at least one track can be played. */
class InvertedInnerBooleansFunction(val kind: Int) : Func1<List<AudioTrack>, Boolean> {
    override fun call(tracks: List<AudioTrack>): Boolean = !tracks.all { !it.isAccessible }
}

/** PlaylistPresenter's offline-row step: kind 0 (the one built) gives the playlist's trimmed duration (MultiCaseFunction kind 0). */
class TabFunctionRouter(val kind: Int) : Func1<Playlist, Int> {
    override fun call(playlist: Playlist): Int = MultiCaseFunction(kind).invoke(playlist) as Int
}

/** Kind 0 (the one built): each song of the playlist becomes the player's track (MusicMapper: the song id, its music, its trim). */
class PlaylistMapper(val kind: Int) : Func1<Playlist, List<AudioTrack>> {
    override fun call(playlist: Playlist): List<AudioTrack> = playlist.getSongs().map(MusicMapper::toAudioTrack)
}

/** The clicked song, the tracks and the playlist make the media to play (PlayerMediaFactory). */
class PlaylistPairFunction : Func3<PlaylistSong, List<AudioTrack>, Playlist, PlayerMedia> {
    override fun call(song: PlaylistSong, tracks: List<AudioTrack>, playlist: Playlist): PlayerMedia =
        PlayerMediaFactory().invoke(song, tracks, playlist)
}

/** Kind 0 (the one built): the offline switch of the target PlaylistPresenter keeps its playlist offline or not. */
class RxCallbackAdapter(val target: Any?, val kind: Int) : Action1<Boolean> {
    override fun call(isOffline: Boolean) {
        val presenter = target as PlaylistPresenter
        presenter.appPreferences.updateOfflinePlaylist(presenter.playlistId, isOffline)
    }
}

/** Kind 0 (the one built): a refresh event paired with the offline flag gives the flag. */
class PlaylistCombiner(val kind: Int) : Func2<Any?, Boolean, Boolean> {
    override fun call(event: Any?, isOffline: Boolean): Boolean = isOffline
}
