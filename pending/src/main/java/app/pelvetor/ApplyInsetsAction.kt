package app.pelvetor

import dev.chrisbanes.insetter.InsetterDsl
import ui.applySystemBarInsets

/**
 * Passed to applyInsetter; the empty block applies system bar insets without further settings.
 */
class ApplyInsetsAction : (InsetterDsl) -> Unit {
    override fun invoke(insetter: InsetterDsl) {
        insetter.applySystemBarInsets { }
    }
}
