package app.ui.main

import app.appupdate.AppUpdateInteractor

/** Another version's name for completing the downloaded update: the interactor's completeUpdate(). */
internal val AppUpdateInteractor.updateCompleter: UpdateCompleter
    get() = UpdateCompleter(this)

/** Completes the update that Play has downloaded (restarts the app into it). */
internal class UpdateCompleter(private val interactor: AppUpdateInteractor) {
    fun complete() = interactor.completeUpdate()
}
