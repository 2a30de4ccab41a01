/*
 * Answers true when the given Fetch download list has an entry whose K() equals downloadId; an
 * empty list gives false.
 */
package app.music.download

import com.tonyodev.fetch2.Download

@Suppress("UNCHECKED_CAST")
class DownloadPresenceFunction(
    owner: MusicDownloadManager,
    val downloadId: Long,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val downloads = p1 as List<Download>
        return downloads.isNotEmpty() && downloads.any { it.K() == downloadId }
    }
}
