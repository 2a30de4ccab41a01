/*
 * Adapts the data-layer PlaylistRepository to PlaylistSource. The ID stream is built once at
 * construction and handed back on every getPlaylistIds call. getPlaylistMedia builds a new chain
 * per call from playlistStream, giving k a predicate that compares each queue id with playlistId,
 * then giving p a ForwardingAction around a PlaylistMapper.
 */
package app.di2

import app.audiosession.MediaMapFunction
import app.audiosession.PlaylistSource
import app.callbacks2.ForwardingAction
import app.playback.PlaybackItem
import app.adapters.PlaybackActionDispatcher
import app.adapters.PlaylistMapper
import com.meldetor.player.audio.model.PlayerMedia

class PlaylistRepository(val dataSource: zumba.com.syncplay.data.PlaylistRepository) : PlaylistSource {

    val playlistIdsObservable: rx.d_2<String>

    init {
        // Built once in init, so every caller gets this same object.
        playlistIdsObservable = dataSource.playlistIdSubject.p(MediaMapFunction())
    }

    override fun getPlaylistMedia(playlistId: String): rx.d_2<PlaybackItem<PlayerMedia>> {
        return dataSource.playlistStream
                .k(PlaybackActionDispatcher() { it.queue.id == playlistId })
                .p(ForwardingAction(PlaylistMapper()))
    }

    override fun getPlaylistIds(): rx.d_2<String> = playlistIdsObservable

}
