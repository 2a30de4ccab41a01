package media.list

import android.content.Context
import app.binding.SwipeItemBinding2
import app.binding.ViewImageBinding

/**
 * Kind 0 binds the action button view of a video item; any other kind reads a
 * dimension from the given context.
 */
class LazyProvider(val target: Any?, val kind: Int) : () -> Any {
    /**
     * The target must match kind. A wrong type throws ClassCastException, and a null target with a
     * non-zero kind throws NullPointerException.
     */
    override fun invoke(): Any = when (kind) {
        0 -> ViewImageBinding.bind((target as SwipeItemBinding2).swipeLayout)
        else -> (target as Context?)!!.resources.getDimensionPixelSize(2131165889)
    }
}
