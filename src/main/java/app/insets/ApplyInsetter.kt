package app.insets

import android.view.View
import dev.chrisbanes.insetter.applyInsetter as insetter

/** Applies the insets that [setup] configures on the insetter builder (an [InsetsBuilder]). */
fun View.applyInsetter(setup: (Any?) -> Any?) = insetter { setup(this) }
