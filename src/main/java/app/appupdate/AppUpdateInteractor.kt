/*
 * Drives in-app updates from Play Core as Rx streams that the activity feeds. Each value pushed
 * into pendingRelay (createSubject) runs UpdateFlowCombiner on the forced-version status and the
 * Play update info. The combiner may start an update flow and yields its type, and update and
 * install requests are then joined with that type. Separately, installStateEvents fires when Play
 * reports a finished download or, on resume, an update already in progress. Every field is
 * assigned in init before updateTypes is subscribed, because the combiner reads them back through
 * this instance.
 */
package app.appupdate

import android.content.Context
import app.analytics.AppUpdateAnalytics
import app.logging.AppLogger
import player.analytics.Analytics
import app.rx.option.filterSome
import app.rx.util.combineWithLatest
import app.rx.util.concatMapResult
import app.rx.util.mapToUnit
import app.rx.util.repeatOnRefresh
import arrow.core.Option
import arrow.core.Some
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.fuseable.FuseToFlowable
import io.reactivex.internal.fuseable.ScalarCallable
import io.reactivex.internal.operators.flowable.FlowableConcatMap
import io.reactivex.internal.operators.flowable.FlowableScalarXMap
import io.reactivex.internal.operators.single.SingleToFlowable
import io.reactivex.internal.util.ErrorMode
import io.reactivex.processors.PublishProcessor
import io.reactivex.subjects.PublishSubject
import result.ResultStatus
import java.util.concurrent.TimeUnit
import zumba.com.syncplay.view.main.MainActivity

class AppUpdateInteractor(
        val appUpdateManager: AppUpdateManager,
        val forceAppUpdateProvider: ForceAppUpdateProvider,
        val activity: MainActivity,
        scheduler: Scheduler,
        val analytics: AppUpdateAnalytics,
        val context: Context,
        val inAppUpdateHelper: InAppUpdateHelper,
        val logger: AppLogger) {

    /** Takes the app's event log, as MainActivity hands it in, and wraps it for the update events. */
    constructor(appUpdateManager: AppUpdateManager, forceAppUpdateProvider: ForceAppUpdateProvider, activity: MainActivity,
            scheduler: Scheduler, analytics: Analytics, context: Context, inAppUpdateHelper: InAppUpdateHelper, logger: AppLogger)
            : this(appUpdateManager, forceAppUpdateProvider, activity, scheduler, AppUpdateAnalytics(analytics), context, inAppUpdateHelper, logger)

    /**
     * Holds the updateTypes subscription made at the end of init.
     */
    val disposables = CompositeDisposable()

    /**
     * PublishProcessors keep no values, so a request pushed before anything subscribes is lost.
     */
    val updateRequests = PublishProcessor.create<Unit>()
    val installRequests = PublishProcessor.create<Unit>()
    val resumeRelay = PublishSubject.create<Unit>()
    val pendingRelay: PublishProcessor<Unit>
    val forceBackupRelay: PublishProcessor<Unit>
    val forceBackupEvents: PublishProcessor<Unit>
    val stateUpdates: Observable<Unit>
    val installStateEvents: Flowable<Unit>
    val updateRequestTypes: Flowable<AppUpdateType>
    val installRequestTypes: Flowable<AppUpdateType>

    /** The relays under the names MainActivity feeds them by. */
    val createSubject: PublishProcessor<Unit> get() = pendingRelay
    val resumeSubject: PublishSubject<Unit> get() = resumeRelay
    val appUpdateRequestSubject: PublishProcessor<Unit> get() = updateRequests
    val androidInstallSubject: PublishProcessor<Unit> get() = installRequests

    /** Installs the downloaded update and restarts the app. */
    fun completeUpdate() {
        appUpdateManager.completeUpdate()
    }

    init {
        // Only the first resume in each one-second window passes: resumes at 0.0 s and 0.6 s give
        // one Play query.
        val activityResumed = resumeRelay.throttleFirst(1L, TimeUnit.SECONDS, scheduler)
        pendingRelay = PublishProcessor.create()
        forceBackupRelay = PublishProcessor.create()
        forceBackupEvents = forceBackupRelay
        // A new resume cancels a query still running from the previous one. Only values that are
        // Some after concatMapResult pass, and each becomes Unit.
        stateUpdates = activityResumed
                .switchMapSingle { inAppUpdateHelper.installState }
                .concatMapResult()
                .filter { (it as Any?) is Some<*> }
                .map { }

        // Each pending request checks the forced-version status against the update info from
        // Play; UpdateFlowCombiner starts the matching flow and gives its type (None when none ran).
        val updateTypes = pendingRelay.switchMap {
            // combineLatest waits for both sources, so the combiner runs only after the version
            // check and the Play query have each given a value. A new pending request drops the
            // previous pair through switchMap.
            Flowable.combineLatest(
                    forceAppUpdateProvider.versionStatus,
                    inAppUpdateHelper.installState.toFlowable(),
                    UpdateFlowCombiner<Boolean, ResultStatus<Throwable, AppUpdateInfo>, Option<AppUpdateType>>(this))
        }.publish().refCount()

        // One Play listener serves all subscribers: it is registered when the first subscribes and
        // removed through setCancellable when the last leaves. LATEST keeps only the newest state
        // for a slow subscriber.
        val installStates = Flowable.create<InstallState>({ emitter ->
            val listener = AppUpdateStateConsumer(emitter, this)
            appUpdateManager.registerListener(listener)
            emitter.setCancellable { appUpdateManager.unregisterListener(listener) }
        }, BackpressureStrategy.LATEST).publish().refCount()
        // Install status 11 means the update is downloaded
        val downloadedStates = installStates.filter { it.installStatus() == 11 }

        // Without the info (no Play Store) no update is in progress: the query gives nothing until the next resume.
        val installInfo = inAppUpdateHelper.createInstallStateObservable()
                .onErrorResumeNext(Single.never())
        // Single.toFlowable() and concatMap(mapper) with a prefetch of 2, as RxJava runs them.
        @Suppress("UNCHECKED_CAST")
        val installInfoFlowable: Flowable<AppUpdateInfo> = if ((installInfo as Any) is FuseToFlowable<*>) {
            (installInfo as FuseToFlowable<AppUpdateInfo>).fuseToFlowable()
        } else {
            SingleToFlowable(installInfo)
        }
        // Wraps each info in a one-item Flowable, so the concatMap passes values through
        // unchanged.
        val mapper = Function { info: AppUpdateInfo -> Flowable.just(info) }
        ObjectHelper.verifyPositive(2, "prefetch")
        @Suppress("UNCHECKED_CAST")
        val concatMapped: Flowable<AppUpdateInfo> = if (installInfoFlowable is ScalarCallable<*>) {
            val value = (installInfoFlowable as ScalarCallable<AppUpdateInfo>).call()
            if (value == null) {
                Flowable.empty()
            } else {
                FlowableScalarXMap.scalarXMap(value, mapper)
            }
        } else {
            FlowableConcatMap(installInfoFlowable, mapper, 2, ErrorMode.IMMEDIATE)
        }
        // Update availability 3 means an update is already in progress
        val inProgressInfo = concatMapped.filter { it.updateAvailability() == 3 }

        val merged = Flowable.merge<Any>(downloadedStates, inProgressInfo.repeatOnRefresh(activityResumed))
        val mapped = merged.mapToUnit()
        installStateEvents = mapped.publish().refCount()

        // filterSome drops None results, so a check that started no flow never reaches the request
        // streams.
        updateRequestTypes = updateRequests.combineWithLatest(updateTypes.filterSome())
        installRequestTypes = installRequests.combineWithLatest(updateTypes.filterSome())

        // Keeps updateTypes connected for the interactor's life, so pending requests run the
        // combiner even with no other subscriber. This must come last, after forceBackupRelay and
        // the other fields are set.
        disposables.add(updateTypes.subscribe())
    }

    companion object {
        /** The request code the update flow is started with; MainActivity.onActivityResult reads its result. */
        const val APP_UPDATE_REQUEST_CODE = 547
    }
}
