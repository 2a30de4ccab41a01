package app.appupdate

import com.meldetor.commons.appupdate.core.AppUpdateException

class AppUpdateStateConsumer(
        val observer: ja.e_2.b_2<k6.a_2>,
        val interactor: AppUpdateInteractor) : m6.a_2 {
    override fun a(state: k6.a_2) {
        // Every state reaches subscribers first, whatever its status; only statuses 4 and 5 also
        // feed analytics.
        observer.onNext(state)

        with(interactor) {
            // Install status 4 means installed, 5 means failed
            when (state.c()) {
                4 -> analytics.onUpdateInstalled()
                5 -> {
                    logger.logError("AppUpdateInteractor", "Update failed with error code: ${state.b()}", AppUpdateException(null))
                    analytics.onUpdateFailed(state.b())
                }
                else -> {}
            }
        }
    }
}
