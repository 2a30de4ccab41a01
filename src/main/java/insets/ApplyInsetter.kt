package insets

import android.view.View
import dev.chrisbanes.insetter.InsetterDsl
import dev.chrisbanes.insetter.applyInsetter as insetter

/** Builds and applies an Insetter to this view (the insetter library's applyInsetter). */
fun View.applyInsetter(build: InsetterDsl.() -> Unit) = insetter(build)

/** Applies to [view] the insets that [setup] configures on the insetter builder. */
fun applyInsets(view: View, setup: (InsetterDsl) -> Any?) = view.applyInsetter { setup(this) }
