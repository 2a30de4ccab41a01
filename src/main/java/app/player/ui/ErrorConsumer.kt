package app.player.ui

import android.view.View
import functions.Callback
import rx.functions.Action1
import java.net.UnknownHostException

class ErrorConsumer(
    val view: View,
    val showUnknownHostErrors: Boolean,
) : Callback, Action1<Throwable?> {
    override fun accept(error: Any?) {
        // Unknown-host failures are dropped silently unless showUnknownHostErrors is set.
        val error = error as Throwable?
        if (!showUnknownHostErrors && error is UnknownHostException) return

        makeErrorSnackbar(view, error).show()
    }

    // rx subscribers hand each error here.
    override fun call(error: Throwable?) = accept(error)

    /** Shows one error (the same as accept). */
    fun invoke(error: Any?) = accept(error)
}
