/*
 * Builds a long-duration Snackbar on the view, showing ErrorHandler's message for the throwable,
 * with a background color that ColorHelper gets from a fixed resource.
 */
package app.player.ui

import android.view.View
import colors.ColorHelper
import com.google.android.material.snackbar.Snackbar

fun makeErrorSnackbar(view: View, e: Throwable?): Snackbar {
    val resources = view.context.resources
    val message = ErrorHandler.getErrorMessage(e, resources)
    val colorRes: Int = ColorHelper.getColor(view.context, 2131100547)
    val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
    snackbar.view.setBackgroundColor(colorRes)
    return snackbar
}
