package app.callbacks2

import androidx.media3.session.z_2
import app.cache.functions.Action1
import app.cache.functions.Func1
import app.cache.functions.Func3
import app.media.ListenerList
import app.music.ActionFunction2
import app.player.PlayerEvents
import app.queue.QueueSource
import sync.cache.RequestMapper
import app.results.ResultCallback

// Forwards each callback to the wrapped target; kind selects the target's type.
class TaggedDispatcher(val target: Any, val kind: Int) : Func1, Func3, Action1, ListenerList.Callback, ResultCallback {
    /**
     * This ignores kind and always needs a RequestMapper target.
     */
    override fun apply(p0: Any): Any? {
        val call = target as RequestMapper
        return call.invoke(p0)
    }

    /**
     * Every kind reaches the same invoke, so kind does not change the outcome here.
     */
    override fun accept(it: Any?) {
        val call = target as ActionFunction2
        when (kind) {
            2 -> call.invoke(it)
            6 -> call.invoke(it)
            7 -> call.invoke(it)
            8 -> call.invoke(it)
            else -> call.invoke(it)
        }
    }

    /**
     * The target must be a PlayerMediaFactory, or the cast throws.
     */
    override fun combine(first: Any?, second: Any?, third: Any?): Any? {
        return (target as PlayerMediaFactory).invoke(first, second, third)
    }

    override fun invoke(it: Any?) {
        val session = target as z_2
        val budgetEffect = it as PlayerEvents.Listener
        budgetEffect.onUpdate(session.C.a)
    }

    /**
     * Only this method lets kind pick the target type: 4 needs a RequestMapper, 12 needs a
     * QueueSource.Loader, and all others need an ActionFunction2. A target of the wrong type
     * throws ClassCastException.
     */
    override fun call(it: Any?): Any? {
        return when (kind) {
            1 -> (target as ActionFunction2).invoke(it)
            4 -> (target as RequestMapper).invoke(it)
            5 -> (target as ActionFunction2).invoke(it)
            12 -> (target as QueueSource.Loader).invoke(it)
            else -> (target as ActionFunction2).invoke(it)
        }
    }
}
