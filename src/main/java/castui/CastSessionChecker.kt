package castui

import com.google.android.gms.cast.framework.CastContext

/**
 * Something that holds the cast context (app.dialog.DialogActionHandler action 6 asks whether a cast
 * session is current). Nothing in the tree implements it yet.
 */
interface CastSessionChecker {
    val castHolder: Holder

    interface Holder {
        /** Null when the cast framework is not available. */
        val castManager: CastContext?
    }
}
