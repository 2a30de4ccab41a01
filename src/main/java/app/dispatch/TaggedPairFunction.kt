/*
 * Stateless helpers chosen by kind: pair accessors, a session-type test, and an insets setup in
 * which the fallback applies kind 2 to the system-bar type builder, so those insets pad top and
 * right.
 */
package app.dispatch

import androidx.core.view.WindowInsetsCompat
import app.insets.InsetsBuilder
import app.insets.TypeBuilder
import app.player3.LocalPlaybackSession

/** Small stateless functions; [kind] selects which one runs. */
class TaggedPairFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> (value as Pair<*, *>).first
        1 -> (value as Pair<*, *>).second is LocalPlaybackSession
        2 -> {
            (value as TypeBuilder).padding(top = true, right = true)
            Unit
        }
        else -> {
            (value as InsetsBuilder).type(WindowInsetsCompat.Type.systemBars()) { TaggedPairFunction(2).invoke(this) }
            Unit
        }
    }
}
