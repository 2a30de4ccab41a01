package app.dispatch

import app.insets.InsetsBuilder
import app.insets.TypeBuilder
import app.player3.LocalPlaybackSession
import app.ui.insets.InsetsExtensions
import qualarel.com.zumbacommons.extensions.InsetsConfigFunction

/** Small stateless functions; [kind] selects which one runs. */
class TaggedPairFunction(val kind: Int) : (Any?) -> Any? {
    /**
     * Each kind casts value to the type it needs and throws ClassCastException on a mismatch.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> (value as Pair<*, *>).first
        // Kind 1 returns a Boolean, so it can back a Boolean test.
        1 -> (value as Pair<*, *>).second is LocalPlaybackSession
        2 -> {
            TypeBuilder.applyPadding(value as TypeBuilder, 121)
            Unit
        }
        else -> {
            InsetsExtensions.type(value as InsetsBuilder, InsetsConfigFunction(1))
            Unit
        }
    }
}
