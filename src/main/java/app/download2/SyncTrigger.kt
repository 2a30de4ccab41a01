/*
 * Merges playlist, offline-playlist and download-id change events into one stream as soon as an
 * instance is built, and subscribes to it on the computation scheduler with an empty handler.
 */
package app.download2

import java.util.concurrent.TimeUnit
import app.music.download.MusicDownloadManager
import app.preferences.AppPreferences
import rx.Observable
import rx.schedulers.Schedulers
import callaza.toV1Observable
import io.reactivex.BackpressureStrategy
import rx.internal.operators.OperatorSubscribeOn

class SyncTrigger(
    private val appPreferences: AppPreferences,
    musicDownloadManager: MusicDownloadManager
) {

    init {
        val next1 = appPreferences.playlistChanges.map { Unit }
        val next2 = appPreferences.offlinePlaylistsChanges.map { Unit }
        // Download ids come from an RxJava 2 stream, so they are converted to an RxJava 1
        // observable with a buffering backpressure strategy before merging.
        val next3 = musicDownloadManager.downloadIds.map { Unit }.toV1Observable(BackpressureStrategy.BUFFER)

        val merged = Observable.merge(next1, next2, next3)
        val unit = TimeUnit.SECONDS
        Observable
            .unsafeCreate(OperatorSubscribeOn(merged, Schedulers.computation(), true))
            .subscribe { }
    }
}
