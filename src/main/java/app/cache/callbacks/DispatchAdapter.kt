package app.cache.callbacks

import app.cache.functions.Action1
import app.cache.functions.Func1
import app.cache.functions.Func2
import com.meldetor.player.audio.model.PlayerMedia
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate

/**
 * Shared callback adapter; [id] selects which behaviour is applied to [target]. The targets are
 * the screens' own functions. Library-internal lambdas that were merged into this class (a media3
 * player listener event and a deferred-component handler) are not kept: those libraries run them
 * inside their own classes. Into RxJava 1 use DispatchAdapter(..)::call / ::call_2.
 */
class DispatchAdapter(@JvmField val target: Any?, @JvmField val id: Int) :
    Func2<Any?, Any?, Any?>, Predicate<Any>, Consumer<Any?>, Action1<Any?>, Func1<Any?, Any?> {

    override fun accept(o: Any?) {
        (target as (Any?) -> Any?).invoke(o)
    }

    /**
     * The id fixes both the target's type and the cast on its result. An unlisted id takes the
     * else branch, so a target of another type throws ClassCastException.
     */
    override fun call(o: Any?): Any? {
        val id = id
        val target = target
        return when (id) {
            5 -> (target as (Any?) -> Any?).invoke(o) as Boolean
            8 -> (target as (Any?) -> Any?).invoke(o)
            9 -> (target as (Any?) -> Any?).invoke(o) as String
            10 -> (target as (Any?) -> Any?).invoke(o) as PlayerMedia
            else -> (target as (Any?) -> Any?).invoke(o) as rx.Observable<*>
        }
    }

    /**
     * The target must return a Boolean here; null or any other type throws at the cast.
     */
    override fun test(p0: Any): Boolean {
        return (target as (Any?) -> Any?).invoke(p0) as Boolean
    }

    override fun call(o: Any?, o1: Any?): Any? {
        return (target as (Any?, Any?) -> Any?).invoke(o, o1) as Map<*, *>
    }

    /**
     * Id 4 and every other id run the target on the value.
     */
    override fun call_2(o: Any?) {
        val id = id
        val target = target
        when (id) {
            4 -> (target as (Any?) -> Any?).invoke(o)
            else -> (target as (Any?) -> Any?).invoke(o)
        }
    }
}
