package utils

import android.app.Activity
import app.player.ui.ErrorViews

/** Shows error to the user over activity ([ErrorViews.showError]). */
fun showError(activity: Activity, error: Throwable?) = ErrorViews.showError(activity, error)
