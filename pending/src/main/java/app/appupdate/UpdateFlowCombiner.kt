package app.appupdate

import android.content.IntentSender
import app.error.AppError
import com.meldetor.commons.appupdate.core.AppUpdateException

/**
 * Picks the update flow from the force flag and the fetched info; the casts require T1 to be
 * Boolean and T2 the fetch result.
 */
class UpdateFlowCombiner<T1, T2, R>(
    val interactor: AppUpdateInteractor
) : ea.c_2<T1, T2, R> {

    override fun apply(shouldForceUpdate: T1, fetchResult: T2): R {
        val forceBackupRelay = interactor.forceBackupRelay
        val analytics = interactor.analytics
        val logger = interactor.logger
        val result = fetchResult as S2.a_2
        val forceUpdate = shouldForceUpdate as Boolean

        if (forceUpdate) {
            // Backup is skipped only when the fetch succeeded, availability is 2 or 3 and c(1) is
            // allowed; a failed fetch always takes the backup path.
            val shouldSkipForceBackup = when (result) {
                is S2.a_2.b_2 -> with(result.a as i6.a_2) {
                    (a == 2 || a == 3) && a(i6.d_2.c(1)) != null
                }
                is S2.a_2.a_3 -> false
                else -> throw NoWhenBranchMatchedException()
            }

            if (!shouldSkipForceBackup) {
                analytics.onUpdateStarted(true)
                forceBackupRelay.onNext(Unit)
                logger.log("AppUpdateInteractor", "Started app update: FORCE_BACKUP")
                return S2.f_2(AppUpdateType.FORCE_BACKUP) as R
            }
        }

        return when (result) {
            is S2.a_2.b_2 -> {
                val appUpdateInfo = result.a as i6.a_2

                val isAvailable = appUpdateInfo.a == 2
                val immediateUpdateAllowed = appUpdateInfo.a(i6.d_2.c(1)) != null

                val updateFlow = when {
                    // With the force flag, availability 3 (already in progress) is launched as
                    // FORCE too, not only a new update.
                    forceUpdate && immediateUpdateAllowed && (isAvailable || appUpdateInfo.a == 3) -> {
                        S2.f_2(AppUpdateType.FORCE)
                    }
                    isAvailable && appUpdateInfo.a(i6.d_2.c(0)) != null -> {
                        // A null c counts as meeting the threshold, so only a known value below 3
                        // suppresses the flexible flow.
                        if (appUpdateInfo.c?.toInt()?.let { it >= 3 } != false) {
                            S2.f_2(AppUpdateType.FLEXIBLE)
                        } else S2.c_2.a
                    }
                    else -> S2.c_2.a
                }

                when (updateFlow) {
                    is S2.c_2 -> updateFlow
                    is S2.f_2<*> -> {
                        val updateType = updateFlow.a as AppUpdateType

                        interactor.appUpdateManager.let {
                            // The start is recorded before launching, so a launch that throws is
                            // still counted as started.
                            analytics.onUpdateStarted(updateType == AppUpdateType.FORCE)
                            try {
                                it.d(appUpdateInfo, interactor.activity, i6.d_2.c(updateType.toInAppUpdateType()))
                                logger.log("AppUpdateInteractor", "Started app update: ${updateType.name}")
                                S2.f_2(updateType)
                            } catch (e: IntentSender.SendIntentException) {
                                logger.logError("AppUpdateInteractor", "InAppUpdate failed", e)
                                // A forced update that cannot launch falls back to the backup
                                // path; a flexible one ends like the no-flow case.
                                when {
                                    updateType == AppUpdateType.FORCE -> {
                                        analytics.onUpdateStarted(true)
                                        forceBackupRelay.onNext(Unit)
                                        logger.log("AppUpdateInteractor", "Started app update: FORCE_BACKUP")

                                        S2.f_2(AppUpdateType.FORCE_BACKUP)
                                    }
                                    else -> S2.c_2.a
                                }
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            is S2.a_2.a_3 -> {
                val error = (result.a as AppError).error

                logger.logError("AppUpdateInteractor", "Can't fetch info from gPlay: $error", AppUpdateException(error))
                // The flag sent with the status is true when it is none of the four codes listed,
                // separating Play Services problems from other fetch errors.
                val playServicesStatus = com.google.android.gms.common.d_2.b.d(interactor.context, com.google.android.gms.common.d_2.a)
                // 1, 9, 3, 2: Play Services missing, invalid, disabled or out of date
                analytics.onUpdateInfoFetchFailed(playServicesStatus, playServicesStatus !in arrayOf(1, 9, 3, 2))

                S2.c_2.a
            }
            else -> throw NoWhenBranchMatchedException()
        } as R
    }
}
