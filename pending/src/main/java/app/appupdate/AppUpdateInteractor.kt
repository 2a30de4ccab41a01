package app.appupdate

import android.content.Context
import app.analytics.AppUpdateAnalytics
import app.logging.AppLogger
import app.rx.option.filterSome
import app.rx.util.combineWithLatest
import app.rx.util.concatMapResult
import app.rx.util.mapToUnit
import app.rx.util.repeatOnRefresh
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import zumba.com.syncplay.view.main.MainActivity

class AppUpdateInteractor(
        val appUpdateManager: i6.b_2,
        val forceAppUpdateProvider: ForceAppUpdateProvider,
        val activity: MainActivity,
        scheduler: Y9.s_2,
        val analytics: AppUpdateAnalytics,
        val context: Context,
        val inAppUpdateHelper: InAppUpdateHelper,
        val logger: AppLogger) {

    val disposables = ba.a_2()

    val updateRequests = wa.c_2<Unit>()
    val installRequests = wa.c_2<Unit>()
    val resumeRelay = za.b_2<Unit>()
    val pendingRelay: wa.c_2<Unit>
    val forceBackupRelay: wa.c_2<Unit>
    val forceBackupEvents: wa.c_2<Unit>
    val stateUpdates: Y9.l_2<Unit>
    val installStateEvents: ja.v_2<Unit>
    val updateRequestTypes: ja.z_2<*, *, *>
    val installRequestTypes: ja.z_2<*, *, *>

    init {
        // Resumes under one second apart count once, so a burst of resumes starts a single
        // install-state query.
        val activityResumed = resumeRelay.throttleFirst(1L, TimeUnit.SECONDS, scheduler)
        pendingRelay = wa.c_2()
        forceBackupRelay = wa.c_2()
        // Same instance as forceBackupRelay, so backup emissions from the combiner reach
        // subscribers of forceBackupEvents.
        forceBackupEvents = forceBackupRelay
        stateUpdates = activityResumed
                .switchMapSingle { inAppUpdateHelper.installState }
                .concatMapResult()
                .filter { it is S2.f_2<*> }
                .map { }

        val updateTypes = pendingRelay.k { forceAppUpdateProvider.versionStatus }.h().m()

        val mode = Y9.a_2.LATEST
        ga.b_2.b(mode, "mode is null")
        // The listener lives per subscription: registered on subscribe, unregistered on cancel.
        // LATEST keeps only the newest state when the consumer lags.
        val installStates = ja.e_2<k6.a_2>({ emitter ->
            val listener = AppUpdateStateConsumer(emitter as ja.e_2.b_2<k6.a_2>, this)
            appUpdateManager.registerListener(listener)
            emitter.setCancellable { appUpdateManager.unregisterListener(listener) }
        }, mode).h().m()
        // Install status 11 means the update is downloaded
        val downloadedStates = ja.g_2(installStates, { it.c() == 11 })

        val installInfo = inAppUpdateHelper.createInstallStateObservable()
        val installInfoFlowable = if ((installInfo as Any) is ha.b_2<*>) {
            (installInfo as ha.b_2<*>).a()
        } else {
            na.j_2(installInfo)
        }
        val mapper = { info: i6.a_2 -> Y9.f_2.just(info) }
        ga.b_2.c(2, "prefetch")
        val concatMapped = if (installInfoFlowable is ha.g_2<*>) {
            val value = (installInfoFlowable as ha.g_2<*>).call()
            // A null value gives an empty stream without calling the mapper.
            if (value == null) {
                ja.f_2.b
            } else {
                ja.x_2.a_2(value, mapper)
            }
        } else {
            ja.d_2(installInfoFlowable, mapper, sa.g_2.IMMEDIATE)
        }
        // Update availability 3 means an update is already in progress
        val inProgressInfo = ja.g_2(concatMapped, { it.a == 3 })

        // The in-progress query is tied to resumes through repeatOnRefresh; downloaded states come
        // straight from the listener.
        val merged = Y9.f_2.g(downloadedStates, inProgressInfo.repeatOnRefresh(activityResumed))
        val mapped = merged.mapToUnit()
        val bufferSize = Y9.f_2.a_5
        ga.b_2.c(bufferSize, "bufferSize")
        val reference = AtomicReference<Any?>()
        installStateEvents = ja.s_2(ja.s_2.a_2(reference, bufferSize), mapped, reference, bufferSize).m()

        // Both request streams reuse updateTypes, so one version check serves update and install
        // requests.
        updateRequestTypes = updateRequests.combineWithLatest(updateTypes.filterSome())
        installRequestTypes = installRequests.combineWithLatest(updateTypes.filterSome())

        val requestMax = ja.l_2.INSTANCE
        ga.b_2.b(requestMax, "onSubscribe is null")
        val subscriber = qa.c_2(ga.a_2.d, requestMax)
        // Subscribing here starts the version-status chain at construction; the subscription is
        // kept in disposables.
        updateTypes.i(subscriber)
        xa.a_2.a(subscriber, disposables)
    }
}
