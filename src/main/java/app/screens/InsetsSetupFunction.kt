package app.screens

import app.insets.InsetsBuilder
import app.insets.TypeBuilder

/**
 * Insets setup for a screen's top bar, chosen by kind: 1 configures an [InsetsBuilder] to take the
 * status bar inset, 2 (the type block of 1) a [TypeBuilder] to pad the top (app.home.HomeFragment).
 */
class InsetsSetupFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            1 -> (value as InsetsBuilder).type(statusBars = true) { InsetsSetupFunction(2).invoke(this) }
            else -> (value as TypeBuilder).padding(top = true)
        }
        return Unit
    }
}
