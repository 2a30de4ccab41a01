package app.ui.extensions

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import insets.applyInsets as applyWindowInsets

/**
 * Runs block with this view and the system bars' insets each time window insets are applied to
 * it (insets.applyInsets, read as the bars' insets).
 */
fun View.applyInsets(block: (View, Insets) -> Unit) {
    applyWindowInsets { view, windowInsets -> block(view, windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())) }
}
