package app.filters

import app.ui4.applyInsetType
import dev.chrisbanes.insetter.InsetterApplyTypeDsl
import insets.InsetsBuilder

// Shared insets setup; kind 0 is the filters screen, any other kind the second screen's setup.
class InsetsApplier(private val kind: Int) : (InsetsBuilder) -> Unit {

    override fun invoke(scope: InsetsBuilder) {

        // Every kind other than 0, including negative values, gets the preset setup.
        when (kind) {
            // The filters drawer spans the whole height: padded below the status bar and above the
            // navigation bar.
            0 -> scope.applyInsetType { (it as InsetterApplyTypeDsl).padding(top = true, bottom = true) }
            else -> scope.applyInsetType { (it as InsetterApplyTypeDsl).padding(bottom = true) }
        }
    }
}
