/*
 * Maps one input to one output in a way fixed by the kind given at construction, so one class
 * serves as several mapping functions; invoke casts its argument to the type that kind expects, so
 * a mismatched input throws ClassCastException.
 */
package playlists

import result.ResultStatus as DownloadResult
import insets.TypeBuilder
import app.player3.PlaybackSession
import streams.BufferedObservable
import subjects.DefaultValueSubject
import zumba.com.syncplay.api.model.SimplePlaylist

class PlaylistsActionMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> (value as zumba.com.syncplay.api.model.SimplePlaylist).let { it.id to (it.name ?: "") }
            1 -> (value as PlaybackSession).playbackState
            // A success becomes a one-value stream of its value and a failure an empty stream, so
            // failures drop out instead of being passed on.
            2 -> (value as DownloadResult<*, *>).let { result ->
                when (result) {
                    is DownloadResult.Success -> BufferedObservable.just(result.value)
                    is DownloadResult.Failure -> BufferedObservable.empty<Any>()
                }
            }
            // The builder call is made only for its effect; this branch and the next return Unit,
            // not the builder's result.
            3 -> {
                (value as TypeBuilder).padding(bottom = true, horizontal = true)
                Unit
            }
            4 -> {
                (value as TypeBuilder).margin(bottom = true, horizontal = true)
                Unit
            }
            else -> (value as String).let { DefaultValueSubject.create(false) }
        }
    }
}
