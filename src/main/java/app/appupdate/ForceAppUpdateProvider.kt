/*
 * Answers whether the running version must be updated, from one app-version request to the API.
 * The request runs on the network scheduler, and a failure is turned into ResultStatus.Failure and
 * logged. versionStatus is true only for a successful response that isUpdateRequired accepts.
 */
package app.appupdate

import app.component.AppComponent
import app.logging.AppLogger
import app.rx.util.onErrorReturnResult
import app.version.VersionProvider
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Flowable
import io.reactivex.Scheduler
import result.ResultStatus
import rx.Single
import zumba.com.syncplay.api.model.AppVersionResponse

class ForceAppUpdateProvider(
    val versionProvider: VersionProvider,
    networkScheduler: Scheduler,
    zumbaLogger: AppLogger
) {
    val versionStatus: Flowable<Boolean>

    init {
        // The component must be an AppComponent, or this cast throws while the provider is built.
        val appVersionInfo: Single<AppVersionResponse> = (versionProvider.component as AppComponent).api.getAppVersionInfo()
        val appVersion = RxJavaInterop.toV2Single(appVersionInfo)
        val subscribed = appVersion.subscribeOn(networkScheduler)
        val withFallback = subscribed.onErrorReturnResult()
        val shared = withFallback.toFlowable().publish().refCount()
        val logged = shared.doOnNext { result ->
            if (result is ResultStatus.Failure) {
                zumbaLogger.logError("ForceAppUpdateProvider", "Can't fetch app version", result.value)
            }
        }
        val status = logged.map { result ->
            result is ResultStatus.Success && versionProvider.isUpdateRequired(result.value)
        }
        versionStatus = status.publish().refCount()
    }
}
