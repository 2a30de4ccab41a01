package app.pelvetor

import dev.chrisbanes.insetter.InsetterDsl

/**
 * Passed to applyInsetter; pads the view by the status and navigation bar insets on every side.
 */
class ApplyInsetsAction : (InsetterDsl) -> Unit {
    override fun invoke(insetter: InsetterDsl) {
        insetter.type(statusBars = true, navigationBars = true) { padding() }
    }
}
