package app.ui4

import androidx.core.view.WindowInsetsCompat
import dev.chrisbanes.insetter.InsetterDsl

/**
 * The insetter block the screens' merged lambdas hand over: applies [block] to the system bars'
 * insets (block receives the InsetterApplyTypeDsl, e.g. to call padding(...)).
 */
fun InsetterDsl.insetTypes(block: (Any?) -> Any?) {
    type(WindowInsetsCompat.Type.systemBars()) { block(this) }
}

/** Same call as [insetTypes], under the name other screens use. */
fun InsetterDsl.applyInsetType(block: (Any?) -> Any?) = insetTypes(block)
