package app.ui.main

import app.appupdate.AppUpdateInteractor

/** Completes the downloaded update (the interactor's completeUpdate()), under the name its callers use. */
internal val AppUpdateInteractor.updateCompleter: UpdateCompleter
    get() = UpdateCompleter(this)

/** Completes the update that Play has downloaded (restarts the app into it). */
internal class UpdateCompleter(private val interactor: AppUpdateInteractor) {
    fun complete() = interactor.completeUpdate()
}
