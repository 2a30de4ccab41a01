package app.mediaplay

import qualarel.com.zumbacommons.extensions.Observables
import qualarel.com.zumbacommons.extensions.onErrorCall
import qualarel.com.zumbacommons.extensions.onSuccessCall
import qualarel.com.zumbacommons.extensions.toResponseOrError
import media.play.MediaPlay
import player.PlayerActionMapper
import player.playlist.PlaysDbCallback
import app.preferences.AppPreferences
import rxresponse.Outcome as LoadResult
import rx.Observable
import rx.Scheduler as NetworkScheduler

class MediaPlaySyncer(
    val networkScheduler: NetworkScheduler,
    val mediaPlaysDbDao: MediaPlayDao,
    val appPreferences: AppPreferences,
) {

    fun sync(mediaPlay: MediaPlay): Observable<LoadResult<Unit>> {

        return Observables.asEmitter<Unit>(SyncEmitter(this, mediaPlay))
            .toResponseOrError()
            .onErrorCall { PlaysDbCallback(2)(it) }
            .onSuccessCall { PlayerActionMapper(4)(it) }
            .subscribeOn(networkScheduler)
    }

}
