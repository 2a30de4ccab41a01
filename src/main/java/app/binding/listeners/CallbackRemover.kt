package app.binding.listeners

import app.home.FeaturedPagerAdapter
import rx.functions.Action0

/** Clears the holder's click callback (when the emitter it forwards to is cancelled). */
class CallbackRemover(private val holder: FeaturedPagerAdapter) : Action0 {
    override fun call() {
        holder.callback = null
    }
}
