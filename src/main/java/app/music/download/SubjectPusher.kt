/*
 * A request callback that ignores the request and pushes the fixed playlist to playlistSubject,
 * which starts its downloads.
 */
package app.music.download

import app.velvetec.SongCollection
import com.tonyodev.fetch2.Request

class SubjectPusher(
        val manager: MusicDownloadManager,
        val playlist: SongCollection
) : (Request) -> Unit {
    override fun invoke(it: Request) {
        manager.playlistSubject.onNext(playlist)
    }

}
