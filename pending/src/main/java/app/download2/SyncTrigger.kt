package app.download2

import java.util.concurrent.TimeUnit
import app.music.download.MusicDownloadManager
import app.preferences.AppPreferences
import rx.Observable
import rx.schedulers.Schedulers
import callaza.toV1Observable

class SyncTrigger(
    private val appPreferences: AppPreferences,
    musicDownloadManager: MusicDownloadManager
) {

    init {
        // Only the fact of a change matters, so each emitted value becomes Unit.
        val next1 = appPreferences.playlistChanges.p { Unit }
        val next2 = appPreferences.offlinePlaylistsChanges.p { Unit }
        // Bridged to a v1 Observable so it can merge with the two preference streams.
        val next3 = musicDownloadManager.downloadIds.map { Unit }.toV1Observable(Y9.a_2.BUFFER)

        val merged = Observable.s(next1, next2, next3)
        val unit = TimeUnit.SECONDS
        // The subscriber ignores every value.
        Observable
            .G(Fc.r_2(merged, Schedulers.computation()))
            .subscribe { }
    }
}
