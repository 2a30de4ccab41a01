package app.callbacks2

import app.cache.functions.Func1
import qualarel.com.zumbacommons.extensions.applyDoubleFunction
import app.cache.functions.Func2
import app.cache.functions.Func3
import com.meldetor.player.audio.model.AudioTrack
import rx.Observable
import zumba.com.syncplay.api.model.Playlist

// kind selects which wrapped callback the target stands for
// Two library-internal lambdas merged into this class (a media3 session stub task and a Gson object
// constructor, with the constructor that built it) are not kept: their libraries offer no public API
// for them.
@Suppress("UNCHECKED_CAST")
class CallbackAdapter(
    val target: Any?,
    val kind: Int
): Func3<Any?, Any?, Any?, Any?>,
    Func1<Any?, Any?>,
    io.reactivex.functions.Function<Any, Any>,
    Func2<Any?, Any?, Any?>,
    io.reactivex.functions.Consumer<Any?>,
    io.reactivex.functions.Predicate<Any> {

    override fun accept(value: Any?) {
        (target as Function1<Any?, Any?>).invoke(value)
    }

    /**
     * kind only fixes the cast on the result. A target of the wrong type fails with
     * ClassCastException at call time, not at construction.
     */
    override fun apply(value: Any): Any = when (kind) {
        3 -> (target as Function1<Any?, Any?>).invoke(value) as Pair<*, *>
        else -> (target as Function1<Any?, Any?>).invoke(value)!!
    }

    fun callAction(value: Any?) {
        (target as Function1<Any?, Any?>).invoke(value)
    }

    /**
     * second must be the track list and third the playlist.
     */
    override fun call(first: Any?, second: Any?, third: Any?): Any? = d(first, second, third)

    fun d(first: Any?, second: Any?, third: Any?): Any =
        (target as PlayerMediaCombiner).invoke(first, second as List<AudioTrack>, third as Playlist)

    override fun test(value: Any): Boolean = (target as Function1<Any?, Any?>).invoke(value) as Boolean

    override fun call(first: Any?, second: Any?): Any? = when (kind) {
        9 -> (target as Function2<Any?, Any?, Any?>).invoke(first, second) as Boolean
        else -> applyDoubleFunction(target as Function2<Any?, Any?, Any?>, first as Double, second)
    }

    /**
     * Kinds 4 and 7 give the same Observable cast as the default branch; only kinds 1 and 8 narrow
     * differently.
     */
    override fun call(value: Any?): Any? = when (kind) {
        1 -> (target as Function1<Any?, Any?>).invoke(value) as List<*>
        4 -> (target as Function1<Any?, Any?>).invoke(value) as Observable<*>
        7 -> (target as Function1<Any?, Any?>).invoke(value) as Observable<*>
        8 -> (target as Function1<Any?, Any?>).invoke(value) as Boolean
        else -> (target as Function1<Any?, Any?>).invoke(value) as Observable<*>
    }
}
