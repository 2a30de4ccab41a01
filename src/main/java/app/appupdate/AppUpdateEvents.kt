/*
 * Exposes the update streams of one AppUpdateInteractor, under the interactor's names and two
 * aliases. mergedStates fires Unit whenever an install request resolves to FLEXIBLE or an update
 * request resolves to FORCE, and drops other types such as FORCE_BACKUP.
 */
package app.appupdate

import app.rx.util.mapToUnit
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

class AppUpdateEvents(val interactor: AppUpdateInteractor) {
    val installStateEvents: Flowable<Unit> = interactor.installStateEvents
    val forceBackupEvents: PublishProcessor<Unit> = interactor.forceBackupEvents
    val mergedStates: Flowable<Unit>
    /** An update was downloaded and waits to be installed. */
    val updateDownloaded: Flowable<Unit> get() = installStateEvents
    /** The installed version is below the required one. */
    val forceUpdateRequired: PublishProcessor<Unit> get() = forceBackupEvents

    init {
        val installRequestTypes = interactor.installRequestTypes
        val flexibleInstalls = installRequestTypes.filter { it == AppUpdateType.FLEXIBLE }
        val updateRequestTypes = interactor.updateRequestTypes
        val merged = Flowable.merge(flexibleInstalls, updateRequestTypes.filter { it == AppUpdateType.FORCE })
        val mapped = merged.mapToUnit()
        // Shared while subscribed, so both filters run once for all subscribers.
        mergedStates = mapped.publish().refCount()
    }
}
