package app.playlist

import com.tonyodev.fetch2.Download
import app.music.download.MusicDownloadManager
import app.player3.PlaybackSession
import util.applyInsetType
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
                (p1 as W9.f_2).applyInsetType(CategoryFunctionRouter(0))
                return Unit
            }
            // Songs without an associated video are dropped, so the result can be shorter than the
            // input list.
            1 -> return (p1 as List<PlaylistSong>).mapNotNull { it.music.getAssociatedVideo() }
            // Throws here if the download's f() is null, before fromFile is reached.
            2 -> return MusicDownloadManager.fromFile((p1 as Download).f()!!)
            3 -> {
                (p1 as W9.f_2).applyInsetType(FunctionRouterB(1))
                return Unit
            }
            4 -> return p1 != null
            5 -> return (p1 as PlaylistDetailsFragment.PlaylistSongMatch).playlist.name
            // A null session still yields a value built from false, so callers always get
            // something to observe.
            6 -> return (p1 as PlaybackSession?)?.observePlaying() ?: Jc.k_2(false)
            else -> return (p1 as Float) * 100
        }
    }
}
