package app.player.ui

import android.view.View
import functions.Callback
import java.net.UnknownHostException

class ErrorConsumer(
    val view: View,
    val showUnknownHostErrors: Boolean,
) : Callback {
    override fun accept(error: Any?) {
        // Unknown-host failures are dropped silently unless showUnknownHostErrors is set.
        val error = error as Throwable?
        if (!showUnknownHostErrors && error is UnknownHostException) return

        makeErrorSnackbar(view, error).i()
    }
}
