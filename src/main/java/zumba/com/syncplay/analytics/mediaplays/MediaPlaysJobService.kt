/*
 * Runs as a WorkManager worker that reads the media plays waiting to be synced, sends them to the
 * API as audio plays and as video plays, and then calls the store's delete. startWork builds one
 * shared read stream that feeds two report streams. Their successes are zipped to trigger the
 * delete, while any error from the read or from either report settles the returned future as a
 * failure. Both subscriptions are held in one composite, which onStopped clears.
 */
package zumba.com.syncplay.analytics.mediaplays

import app.preferences.UserPreferences
import androidx.work.impl.utils.futures.SettableFuture
import rx.subscriptions.CompositeSubscription
import android.annotation.SuppressLint
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import qualarel.com.zumbacommons.extensions.Observables
import qualarel.com.zumbacommons.extensions.addTo
import qualarel.com.zumbacommons.extensions.onErrorCall
import qualarel.com.zumbacommons.extensions.onSuccessCall
import qualarel.com.zumbacommons.extensions.onlyError
import qualarel.com.zumbacommons.extensions.onlySuccess
import qualarel.com.zumbacommons.extensions.toResponseOrError
import com.google.common.util.concurrent.ListenableFuture
import app.repository.MediaApis
import app.mediaplay.MediaPlaySyncer
import rx.Observable

@SuppressLint("Instantiatable")
internal class MediaPlaysJobService(
    private val mediaPlaysDbDao: MediaPlaySyncer,
    private val mediaPlaysApiDao: MediaApis,
    private val userPreferences: UserPreferences,
    context: Context,
    params: WorkerParameters,
) : ListenableWorker(context, params) {
    /**
     * Holds the two subscriptions made in startWork, so that onStopped can cancel whatever is
     * still running.
     */
    private val disposables = CompositeSubscription()

    /** Where the plays are reported (mediaPlaysApiDao). */
    val mediaPlays: MediaApis
        get() = mediaPlaysApiDao

    override fun onStopped() {
        disposables.clear()
    }

    override fun startWork(): ListenableFuture<Result> {
        // Several paths below call set on this future. Whichever call runs first decides the
        // result, because set on an already completed SettableFuture has no effect.
        val observable = SettableFuture.create<Result>()

        // Without a user id the work fails at once, and the store is never read.
        if (userPreferences.getUserId2() == null) {
            observable.set(Result.failure())

            return observable
        }

        // replay(1).refCount() lets the audio branch, the video branch and the error merge share
        // one read of getMediaPlaysToSync instead of each subscriber starting its own read.
        val mediaPlays = Observables.asEmitter(mediaPlaysDbDao::getMediaPlaysToSync)
            .toResponseOrError()
            .onErrorCall { }
            .onSuccessCall { }
            .subscribeOn(mediaPlaysDbDao.scheduler)
            .replay(1)
            .refCount()

        // This is replayed as well, because both the zip and the error merge subscribe to it and
        // must not send the report twice.
        val audioPlaysResponse = mediaPlays.onlySuccess()
            .map { plays -> mediaPlaysDbDao.toAudioPlays(plays) }
            .switchMap { audioPlays -> mediaPlaysApiDao.reportPlay(audioPlays).toResponseOrError() }
            .replay(1)
            .refCount()

        val videoPlaysResponse = mediaPlays.onlySuccess()
            .map { plays -> mediaPlaysDbDao.toVideoPlays(plays) }
            .switchMap { videoPlays -> mediaPlaysApiDao.reportVideoPlay(videoPlays).toResponseOrError() }
            .replay(1)
            .refCount()

        // Any failure while reading or sending the plays fails the work
        val errors = Observable.merge(
            mediaPlays.onlyError(),
            audioPlaysResponse.onlyError(),
            videoPlaysResponse.onlyError(),
        )

        // The zip emits only after each report has produced a success, so the delete runs only
        // when both the audio and the video reports were accepted. If either report fails, the zip
        // never emits and the errors subscription sets the failure.
        Observable.zip(
            audioPlaysResponse.onlySuccess(),
            videoPlaysResponse.onlySuccess(),
        ) { _, _ -> }
            // The last report may end on the thread that started the work (the main thread, where the
            // database can't be used), so the plays are deleted on the database's scheduler.
            .observeOn(mediaPlaysDbDao.scheduler)
            .switchMap { Observables.asEmitter(mediaPlaysDbDao::delete) }
            .subscribe({
                observable.set(Result.success())
            }, {
                // Reached when the delete itself fails.
                observable.set(Result.failure())
            }).addTo(disposables)

        errors
            .subscribe {
                observable.set(Result.failure())
            }.addTo(disposables)

        return observable
    }
}
