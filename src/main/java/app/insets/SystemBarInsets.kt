package app.insets

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Runs block with the system bars' insets each time window insets are applied to this view (the
 * window insets pass on unchanged; block's result is not used), and asks for them at once.
 */
fun View.applyInsets(block: (Insets) -> Any?) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, windowInsets ->
        block(windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()))
        windowInsets
    }
    ViewCompat.requestApplyInsets(this)
}
