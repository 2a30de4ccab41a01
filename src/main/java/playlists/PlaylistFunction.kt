/*
 * Runs one of three lambdas, chosen by kind. They push a playlist action's playlist to its action
 * clicks, hand a playlist to the repository for update, or filter load results.
 */
package playlists

import loadresult.LoadResult
import app.repository.PlaylistRepository
import zumba.com.syncplay.api.model.Playlist

class PlaylistFunction(val captured: Any?, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when(kind) {
            0 -> {
                val b = captured as PlaylistAction
                val v = p1 as Void?

                b.actionClicks.onNext(b.playlist)
            }
            1 -> {
                val b = captured as PlaylistRepository
                val playlist = p1 as Playlist
                b.updatePlaylist(playlist)
            }
            else -> {
                // captured is the test given to filterSuccess; error results always pass.
                val b = captured as Function1<Any?, Boolean>
                val p: LoadResult<*> = p1 as LoadResult<*>
                // Data results pass only if the captured test accepts their data, and every other
                // result passes.
                if (p.isData()) b(p.data()) else true
            }
        }
    }
}
