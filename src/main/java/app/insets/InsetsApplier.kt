package app.insets

import android.view.View
import dev.chrisbanes.insetter.applyInsetter

/** How a view takes the system bar insets (SearchFragment's toolbar and result list). */
enum class InsetsApplier {
    /** Top padding for the status bar: a toolbar under it. */
    TOP,

    /** Bottom padding for the navigation bar: a list that scrolls behind it. */
    SCROLLING_PADDING
}

/** Pads this view for the system bars as [applier] says. */
fun View.applyInsets(applier: InsetsApplier) {
    when (applier) {
        InsetsApplier.TOP -> applyInsetter { type(statusBars = true) { padding(top = true) } }
        InsetsApplier.SCROLLING_PADDING -> applyInsetter { type(navigationBars = true) { padding(bottom = true) } }
    }
}
