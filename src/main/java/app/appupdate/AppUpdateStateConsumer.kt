/*
 * Forwards every Play install state into its Rx emitter, then reports the finished cases. An
 * installed update goes to analytics, and a failed one goes to both the error log and analytics
 * with Play's error code.
 */
package app.appupdate

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.meldetor.commons.appupdate.core.AppUpdateException
import io.reactivex.FlowableEmitter

class AppUpdateStateConsumer(
        val observer: FlowableEmitter<InstallState>,
        val interactor: AppUpdateInteractor) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        observer.onNext(state)

        with(interactor) {
            // Install status 4 means installed, 5 means failed
            when (state.installStatus()) {
                4 -> analytics.onUpdateInstalled()
                5 -> {
                    logger.logError("AppUpdateInteractor", "Update failed with error code: ${state.installErrorCode()}", AppUpdateException(null))
                    analytics.onUpdateFailed(state.installErrorCode())
                }
                else -> {}
            }
        }
    }
}
