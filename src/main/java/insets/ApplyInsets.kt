package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** The system bars' top and bottom insets of these window insets. */
val WindowInsetsCompat.top: Int
    get() = getInsets(WindowInsetsCompat.Type.systemBars()).top
val WindowInsetsCompat.bottom: Int
    get() = getInsets(WindowInsetsCompat.Type.systemBars()).bottom

/**
 * Runs block with this view and the window insets each time they are applied to it (the insets
 * pass on unchanged), and asks for them at once.
 */
fun View.applyInsets(block: (View, WindowInsetsCompat) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        block(view, insets)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}
