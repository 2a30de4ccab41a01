package insets

import android.view.View
import androidx.core.view.WindowInsetsCompat

/** Runs block with this view and the window insets each time they are applied ([applyInsets]). */
fun View.applyWindowInsets(block: (View, WindowInsetsCompat) -> Unit) = applyInsets(block)
