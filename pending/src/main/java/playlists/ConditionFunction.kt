/*
 * Runs one of five small lambdas, chosen by the kind given at construction. They set a builder's
 * type, test a search scope, turn a download result into a stream, test a playlist request, or
 * pull the second value from a pair.
 */
package playlists

import builders.TypeBuilder
import results.DownloadResult
import app.cache.playservices.SearchScope
import streams.BufferedObservable
import zumba.com.syncplay.view.addtoplaylist.AddToPlaylistRequest

class ConditionFunction(val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when(kind) {
            0 -> {
                val e = p1 as TypeBuilder
                e.setType(109)
                Unit
            }
            1 -> {
                // A null scope matches neither constant, so the result is false.
                val n = p1 as SearchScope?
                n == SearchScope.GLOBAL || n == SearchScope.MUSIC
            }
            2 -> {
                val a = p1 as DownloadResult
                // Success gives an empty stream and Failure a one-value stream of its value, so
                // only failures emit anything.
                val l: BufferedObservable<Any?> = when(a) {
                    is DownloadResult.Success -> {

                        BufferedObservable.empty()
                    }
                    is DownloadResult.Failure -> {

                        BufferedObservable.just(a.value)
                    }
                }
                l
            }
            3 -> {
                (p1 as AddToPlaylistRequest) !is AddToPlaylistRequest.PlaylistSongMatch
            }
            else -> {
                // Any kind other than 0 to 3 ends up here, and the cast throws if the input is not
                // a Pair.
                val x = p1 as Pair<*, *>
                x.second as String?
            }
        }
    }
}
