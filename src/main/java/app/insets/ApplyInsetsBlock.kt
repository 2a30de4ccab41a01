package app.insets

import android.view.View
import androidx.core.view.WindowInsetsCompat
import insets.applyInsets as applyWindowInsets

/** Hands this view's window insets to [block] whenever they are applied (insets.applyInsets). */
fun View.applyInsets(block: (View, WindowInsetsCompat) -> Unit) = applyWindowInsets(block)
