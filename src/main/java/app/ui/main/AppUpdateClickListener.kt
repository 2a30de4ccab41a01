/*
 * Pushes Unit into the app-update interactor's pending relay on each click of the bound view.
 */
package app.ui.main

import android.view.View

import zumba.com.syncplay.view.main.MainActivity

class AppUpdateClickListener(val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.appUpdatePresenter.interactor.pendingRelay.onNext(Unit)
    }
}
