package app.appupdate

import app.rx.util.mapToUnit
import java.util.concurrent.atomic.AtomicReference

class AppUpdateEvents(val interactor: AppUpdateInteractor) {
    val installStateEvents: ja.v_2<Unit> = interactor.installStateEvents
    val forceBackupEvents: wa.c_2<Unit> = interactor.forceBackupEvents
    val mergedStates: ja.v_2<Unit>

    init {
        val installRequestTypes = interactor.installRequestTypes
        // Emits when an install request meets FLEXIBLE or an update request meets FORCE; values
        // are reduced to Unit.
        val flexibleInstalls = ja.g_2(installRequestTypes, { it == AppUpdateType.FLEXIBLE })
        val updateRequestTypes = interactor.updateRequestTypes
        val merged = Y9.f_2.g(flexibleInstalls, ja.g_2(updateRequestTypes, { it == AppUpdateType.FORCE }))
        val mapped = merged.mapToUnit()
        val bufferSize = Y9.f_2.a_5
        ga.b_2.c(bufferSize, "bufferSize")
        val reference = AtomicReference<Any?>()
        mergedStates = ja.s_2(ja.s_2.a_2(reference, bufferSize), mapped, reference, bufferSize).m()
    }
}
