/*
 * Wraps Play's update-info task in RxJava Singles, starting a new query on each subscription.
 * installState carries the answer as a ResultStatus, so a failure arrives as Failure, never as an
 * error.
 */
package app.appupdate

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import io.reactivex.Single
import result.ResultStatus

class InAppUpdateHelper(val appUpdateManager: AppUpdateManager) {
    val installState: Single<ResultStatus<Throwable, AppUpdateInfo>> =
            createInstallStateObservable().map { info: AppUpdateInfo -> ResultStatus.Success<Throwable, AppUpdateInfo>(info) as ResultStatus<Throwable, AppUpdateInfo> }
                    .onErrorReturn { ResultStatus.Failure(it) }

    fun createInstallStateObservable(): Single<AppUpdateInfo> =
            Single.create<AppUpdateInfo> { emitter ->
                appUpdateManager.appUpdateInfo
                        .addOnSuccessListener { emitter.onSuccess(it) }
                        .addOnFailureListener { emitter.tryOnError(it) }
            }
}
