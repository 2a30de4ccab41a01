package app.player.ui

import android.app.Activity
import android.view.View
import rx.functions.Action1

/**
 * Shows each error as a snackbar in the activity's content view (unknown-host failures too); with
 * no activity the error is dropped (PlaylistNameFragment's presenter errors).
 */
fun errorHandler(activity: Activity?): Action1<Throwable?> = Action1 { error ->
    activity?.let { ErrorConsumer(it.findViewById<View>(android.R.id.content), true).call(error) }
}
