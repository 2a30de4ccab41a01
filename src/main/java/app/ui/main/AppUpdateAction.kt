/*
 * Completes the app-update interactor's completer whenever the callback is called.
 */
package app.ui.main

import app.cache.functions.ActionCallback

import zumba.com.syncplay.view.main.MainActivity

class AppUpdateAction(val activity: MainActivity) : ActionCallback {
    override fun call() {
        activity.appUpdatePresenter.interactor.updateCompleter.complete()
    }
}
