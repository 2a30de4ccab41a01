package app.playlist

import com.tonyodev.fetch2.Download
import app.music.download.MusicDownloadManager
import app.player3.PlaybackSession
import util.applyInsetType
import dev.chrisbanes.insetter.InsetterDsl
import rx.Observable
import zumba.com.syncplay.api.model.extensions.associatedVideo
import zumba.com.syncplay.view.addtoplaylist.AddToPlaylistRequest
import zumba.com.syncplay.api.model.PlaylistSong
import app.playlist.PlaylistDetailsFragment

// Several small functions share this class; kind picks the one that runs.
class FunctionRouterA(
    val kind: Int

) : Function1<Any?, Any?> {
    /**
     * The manager argument is not stored; this constructor always builds the kind 2 router, which
     * reads the file of a Download.
     */
    constructor(manager: MusicDownloadManager) : this(2)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                (p1 as InsetterDsl).applyInsetType(CategoryFunctionRouter(0))
                return Unit
            }
            // Songs without an associated video are dropped, so the result can be shorter than the
            // input list.
            1 -> return (p1 as List<PlaylistSong>).mapNotNull { it.music.associatedVideo }
            // Throws here if the download's tag is null, before the music id is read from it.
            2 -> return MusicDownloadManager.extractMusicId((p1 as Download).tag!!)
            3 -> {
                (p1 as InsetterDsl).applyInsetType(FunctionRouterB(1))
                return Unit
            }
            4 -> return p1 != null
            5 -> return (p1 as AddToPlaylistRequest.PlaylistSongMatch).playlist.name
            // A null session still yields a value built from false, so callers always get
            // something to observe.
            6 -> return (p1 as PlaybackSession?)?.observePlaying() ?: Observable.just(false)
            else -> return (p1 as Float) * 100
        }
    }
}
