/*
 * Chooses and starts the update flow for one pending request from the forced-version flag and the
 * Play update-info result, and returns the chosen AppUpdateType as an Option. A forced update that
 * Play cannot run as an immediate flow falls back to FORCE_BACKUP, which is signalled on the
 * interactor's forceBackupRelay. Otherwise Play's flow is started on the activity as FORCE or
 * FLEXIBLE. Analytics and the log are told along each path.
 */
package app.appupdate

import android.content.IntentSender
import arrow.core.None
import arrow.core.Some
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.meldetor.commons.appupdate.core.AppUpdateException
import io.reactivex.functions.BiFunction
import result.ResultStatus

class UpdateFlowCombiner<T1 : Any, T2 : Any, R : Any>(
    val interactor: AppUpdateInteractor
) : BiFunction<T1, T2, R> {

    /**
     * The type parameters are only cast. The inputs must be a Boolean and a ResultStatus, and R an
     * Option of AppUpdateType, or a ClassCastException follows.
     */
    override fun apply(shouldForceUpdate: T1, fetchResult: T2): R {
        val forceBackupRelay = interactor.forceBackupRelay
        val analytics = interactor.analytics
        val logger = interactor.logger
        val result = fetchResult as ResultStatus<*, *>
        val forceUpdate = shouldForceUpdate as Boolean

        // A forced update with a Failure result gives FORCE_BACKUP and skips the fetch-failure
        // logging below. A forced update with availability 2 and the immediate type allowed goes
        // on to FORCE.
        if (forceUpdate) {
            val shouldSkipForceBackup = when (result) {
                is ResultStatus.Success -> with(result.value as AppUpdateInfo) {
                    (updateAvailability() == 2 || updateAvailability() == 3) && isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1))
                }
                is ResultStatus.Failure -> false
                else -> throw NoWhenBranchMatchedException()
            }

            if (!shouldSkipForceBackup) {
                analytics.onUpdateStarted(true)
                forceBackupRelay.onNext(Unit)
                logger.log("AppUpdateInteractor", "Started app update: FORCE_BACKUP")
                return Some(AppUpdateType.FORCE_BACKUP) as R
            }
        }

        return when (result) {
            is ResultStatus.Success -> {
                val appUpdateInfo = result.value as AppUpdateInfo

                val isAvailable = appUpdateInfo.updateAvailability() == 2
                val immediateUpdateAllowed = appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1))

                val updateFlow = when {
                    // When forceUpdate is true this branch is always taken, because getting past
                    // the backup check required the same test.
                    forceUpdate && immediateUpdateAllowed && (isAvailable || appUpdateInfo.updateAvailability() == 3) -> {
                        Some(AppUpdateType.FORCE)
                    }
                    isAvailable && appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(0)) -> {
                        // A null staleness also allows the flexible flow. Otherwise at least three
                        // days are needed: 2 days gives None, 5 gives FLEXIBLE.
                        if (appUpdateInfo.clientVersionStalenessDays()?.toInt()?.let { it >= 3 } != false) {
                            Some(AppUpdateType.FLEXIBLE)
                        } else None
                    }
                    else -> None
                }

                when (updateFlow) {
                    is None -> updateFlow
                    is Some<*> -> {
                        val updateType = updateFlow.value as AppUpdateType

                        interactor.appUpdateManager.let {
                            // The start is recorded before Play is asked, so a flow that then
                            // fails to launch has already been counted.
                            analytics.onUpdateStarted(updateType == AppUpdateType.FORCE)
                            try {
                                it.startUpdateFlowForResult(appUpdateInfo, interactor.activity, AppUpdateOptions.defaultOptions(updateType.toInAppUpdateType()), AppUpdateInteractor.APP_UPDATE_REQUEST_CODE)
                                logger.log("AppUpdateInteractor", "Started app update: ${updateType.name}")
                                Some(updateType)
                            } catch (e: IntentSender.SendIntentException) {
                                logger.logError("AppUpdateInteractor", "InAppUpdate failed", e)
                                when {
                                    updateType == AppUpdateType.FORCE -> {
                                        analytics.onUpdateStarted(true)
                                        forceBackupRelay.onNext(Unit)
                                        logger.log("AppUpdateInteractor", "Started app update: FORCE_BACKUP")

                                        Some(AppUpdateType.FORCE_BACKUP)
                                    }
                                    else -> None
                                }
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            is ResultStatus.Failure -> {
                val error = result.value as Throwable

                logger.logError("AppUpdateInteractor", "Can't fetch info from gPlay: $error", AppUpdateException(error))
                val playServicesStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(interactor.context)
                // 1, 9, 3, 2: Play Services missing, invalid, disabled or out of date
                analytics.onUpdateInfoFetchFailed(playServicesStatus, playServicesStatus !in arrayOf(1, 9, 3, 2))

                None
            }
            else -> throw NoWhenBranchMatchedException()
        } as R
    }
}
