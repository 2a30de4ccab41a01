package app.ui.errors

import app.landing.BaseLandingFragment
import app.player.ui.makeErrorSnackbar

/**
 * Shows a failed load of a landing screen as an error snackbar over the screen; a null error
 * shows nothing.
 */
fun handleErrorOrEmpty(fragment: BaseLandingFragment<*>, error: Throwable?) {
    if (error != null) {
        makeErrorSnackbar(fragment.getSnackbarContainer(), error).show()
    }
}
