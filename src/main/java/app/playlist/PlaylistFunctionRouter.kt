/*
 * Stateless functions picked by kind and used as predicates, mappers and inset setters over a
 * single argument.
 */
package app.playlist

import dev.chrisbanes.insetter.InsetterApplyTypeDsl
import result.ResultStatus as DownloadResult
import state.PlaylistSubtypeMarker
import zumba.com.syncplay.api.model.Music
import zumba.com.syncplay.api.model.MusicCategory
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.api.model.extensions.associatedVideo

// Several small functions share this class; kind picks the one that runs.
class PlaylistFunctionRouter(
    val kind: Int

) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                (p1 as InsetterApplyTypeDsl).padding(horizontal = true)
                return Unit
            }
            // Throws if the argument is not a List; an empty list gives false.
            1 -> return (p1 as List<*>).isNotEmpty()
            // DownloadResult here is an alias for result.ResultStatus, and the argument becomes
            // the Success payload as is.
            2 -> return DownloadResult.Success<Any?, Any?>(p1)
            // This is an is-check, so null or any other type gives false instead of throwing.
            3 -> return p1 is PlaylistSubtypeMarker
            4 -> return (p1 as Music).associatedVideo != null
            5 -> return (p1 as MusicCategory).music()
            else -> return p1 as Playlist
        }
    }
}
