package util

import android.os.Bundle
import androidx.fragment.app.Fragment
import dev.chrisbanes.insetter.InsetterDsl
import app.ui4.applyInsetType as applyTypes
import app.ui4.requiredArguments as argumentsOrThrow

/** Applies the inset types that [block] sets up (app.ui4's applyInsetType). */
fun InsetterDsl.applyInsetType(block: (Any?) -> Any?) = applyTypes(block)

/** The fragment's arguments; throws when it has none (app.ui4's requiredArguments). */
val Fragment.requiredArguments: Bundle
    get() = argumentsOrThrow
