package app.callbacks2

import app.cache.functions.Action1
import app.cache.functions.Func1
import app.cache.functions.Func3
import app.music.ActionFunction2
import sync.cache.RequestMapper
import app.results.ResultCallback

// Forwards each callback to the wrapped target; kind selects the target's type.
// A media3 MediaSession listener event merged into this class is not kept: media3 keeps it
// package-private and no public API names it.
@Suppress("UNCHECKED_CAST")
class TaggedDispatcher(val target: Any, val kind: Int) : Func1<Any?, Any?>, Func3<Any?, Any?, Any?, Any?>, Action1<Any?>,
    io.reactivex.functions.Function<Any, Any?>, ResultCallback {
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
    override fun call_2(it: Any?) = accept(it)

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
    override fun call(first: Any?, second: Any?, third: Any?): Any? = combine(first, second, third)

    fun combine(first: Any?, second: Any?, third: Any?): Any? {
        return (target as PlayerMediaFactory).invoke(first, second, third)
    }

    /**
     * Only this method lets kind pick the target type: 4 needs a RequestMapper, 12 needs a
     * loader function, and all others need an ActionFunction2. A target of the wrong type
     * throws ClassCastException.
     */
    override fun call(it: Any?): Any? {
        return when (kind) {
            1 -> (target as ActionFunction2).invoke(it)
            4 -> (target as RequestMapper).invoke(it)
            5 -> (target as ActionFunction2).invoke(it)
            12 -> (target as Function1<Any?, Any?>).invoke(it)
            else -> (target as ActionFunction2).invoke(it)
        }
    }
}
