/*
 * Turns a list of URLs into one stream that maps each URL through PlaylistActionHandler. flatMap
 * merges the inner results, so their order need not follow the list, and an empty list simply
 * completes.
 */
package app.music.download

import app.velvetec.SongCollection
import app.adapters.MappingAdapter
import io.reactivex.rxjava3.core.Observable

@Suppress("UNCHECKED_CAST")
class PlaylistUrlsFunction(
    val owner: MusicDownloadManager,
    val playlist: SongCollection,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val urls = p1 as List<String>
        return Observable.fromIterable(urls).flatMap(
            MappingAdapter(PlaylistActionHandler(owner, playlist), 6))
    }
}
