/*
 * Runs one of five lambdas, chosen by kind, each reading a captured object. They emit a playlist
 * click, rebuild a playlist's songs against templates, forward a config to a handler, return
 * category params, or map a load result to a work result.
 */
package playlists

import androidx.work.ListenableWorker
import categories.CategoryParams
import configs.Config
import loadresult.LoadResult
import zumba.com.syncplay.api.model.Category
import zumba.com.syncplay.api.model.Template
import zumba.com.syncplay.api.model.extensions.createElementsPair
import zumba.com.syncplay.api.model.extensions.elementsPair
import zumba.com.syncplay.api.model.extensions.musicTemplateElements
import zumba.com.syncplay.api.model.extensions.songs
import zumba.com.syncplay.api.model.extensions.toPlaylistSong
import zumba.com.syncplay.api.model.extensions.withUpdatedSongs
import zumba.com.syncplay.view.addtoplaylist.AddToPlaylistRequest
import zumba.com.syncplay.view.addtoplaylist.AddToPlaylistViewModel
import zumba.com.syncplay.workers.LogoutWorker

class ActionFunction(val captured: Any?, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when(kind) {
            0 -> {
                val b1 = captured as PlaylistAction
                // The click value is ignored, and the captured action's own playlist is what gets
                // emitted.
                val v = p1 as Void?
                b1.itemClicks.onNext(b1.playlist)
            }
            1 -> {
                val b1 = captured as AddToPlaylistViewModel
                // The pair holds the matched request first and the templates second.
                val pair = p1 as Pair<*, *>

                val a = pair.first as AddToPlaylistRequest.PlaylistElementMatch
                val b2 = pair.second as List<Template>
                val pair1 = b2.createElementsPair(a.matchingElement)
                val song = a.music.toPlaylistSong(pair1)
                val b3 = a.playlist

                // The new song goes at the template element matching the request. Every other
                // music template element keeps the existing song whose music element has the same
                // id, and filterNotNull drops elements with no such song, so the song order
                // follows the templates.
                b3.withUpdatedSongs(b2.musicTemplateElements.map { element ->
                    return@map if (pair1.musicElement.id == element.id) {
                        song
                    } else {
                        return@map b3.songs
                                .firstOrNull { song -> song.elementsPair.musicElement.id == element.id }
                    }
                }.filterNotNull())
            }
            2 -> {
                // the config's handler
                val b1 = captured as (Any?) -> Any?
                val d = p1 as Config
                // Whatever the handler returns becomes the result.
                b1.invoke(d)
            }
            3 -> {
                val b1 = captured as CategoryParams
                // The category is ignored, and the captured params are returned unchanged.
                val category = p1 as Category?
                b1
            }
            else -> {
                val b1 = captured as LogoutWorker
                val g = p1 as LoadResult<*>
                // Retry is allowed for the first attempts only
                val i = b1.runAttemptCount <= 10
                // Success is checked first. Otherwise an attempt count up to 10 retries and any
                // higher count fails, so attempt 10 retries while attempt 11 fails.
                val a = when {
                    g.isSuccess() -> {
                        ListenableWorker.Result.success()
                    }
                    i -> {
                        ListenableWorker.Result.retry()
                    }
                    else -> {
                        ListenableWorker.Result.failure()
                    }
                }
                a
            }
        }
    }
}
