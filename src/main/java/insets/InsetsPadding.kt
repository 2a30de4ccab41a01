package insets

import android.view.View
import dev.chrisbanes.insetter.applyInsetter

/** The system bar paddings a view takes, set in applyInsets { statusBarsPadding() } form. */
class InsetsPadding(private val view: View) {
    /** Top padding for the status bar: a toolbar under it. */
    fun statusBarsPadding() = view.applyInsetter { type(statusBars = true) { padding(top = true) } }

    /** Bottom padding for the navigation bar: a list that scrolls behind it. */
    fun navigationBarsPadding() = view.applyInsetter { type(navigationBars = true) { padding(bottom = true) } }

    /** Set to true: top padding for the status bar (applyInsets { top = true }). */
    var top: Boolean = false
        set(value) {
            field = value
            if (value) statusBarsPadding()
        }
}

/** Pads this view for the system bars that block names. */
fun View.applyInsets(block: InsetsPadding.() -> Unit) = InsetsPadding(this).block()
