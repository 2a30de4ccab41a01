/*
 * Builds the delete request for one playlist. The API call is subscribed on the repository's
 * network scheduler, and each emitted result passes through two side-effect callbacks. The stream
 * is then converted to a response-or-error form, which is returned as Any.
 */
package app.playlist3

import app.dispatch.SwitchMapper
import app.playlist.CallbackDispatcher
import app.playlist.ForwardingAdapter
import app.repository.PlaylistRepository
import qualarel.com.zumbacommons.extensions.toResponseOrError
import app.cache.functions.Func1

internal class DeletePlaylistCall(
    private val repository: PlaylistRepository,
    private val playlistId: Long
) : Func1<Any?, Any?> {
    
    /**
     * The argument is ignored; every call builds a fresh request for the fixed playlistId.
     */
    override fun call(arg: Any?): Any? {
        val networkScheduler = repository.networkScheduler
        val deletePlaylist = repository.playlistsApi.deletePlaylist(playlistId)
        
        // For each item the SwitchMapper callback runs before the PlaylistFunction one; doOnNext
        // only observes, so items pass through unchanged.
        val reloadVideos = deletePlaylist
            .subscribeOn(networkScheduler)
            .doOnNext(
                CallbackDispatcher(
                    SwitchMapper(
                        repository,
                        9
                    ),
                    12
                )::call_2
            )
            .doOnNext(
                ForwardingAdapter(
                    PlaylistFunction(
                        1,
                        playlistId,
                        repository
                    ),
                    12
                )::call_2
            )
        
        return reloadVideos.toResponseOrError()
    }
}
