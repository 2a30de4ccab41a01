package app.filters

import adapters.InsetBlocks
import app.ui4.applyInsetType
import insets.InsetsBuilder
import presets.InsetPresets

// Shared insets setup; kind 0 is the filters screen, any other kind the second screen's setup.
class InsetsApplier(private val kind: Int) : (InsetsBuilder) -> Unit {

    override fun invoke(scope: InsetsBuilder) {

        // Every kind other than 0, including negative values, gets the preset setup.
        when (kind) {
            0 -> scope.applyInsetType(InsetBlocks(2))
            else -> scope.applyInsetType(InsetPresets(3))
        }
    }
}
