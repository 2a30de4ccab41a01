package app.player.ui

import android.app.Activity

/** Shows [error] to the user in [activity] ([ErrorViews.showError]). */
fun reportError(activity: Activity, error: Throwable?) = ErrorViews.showError(activity, error)
