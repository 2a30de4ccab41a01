package app.cache.callbacks

import app.details.DetailsAction
import app.ktx.ValueFunction
import app.player.PlayerMediaMapper
import qualarel.com.zumbacommons.extensions.applyValueFunction
import app.cache.functions.Action1
import app.cache.functions.Func1
import app.cache.functions.Func2
import com.meldetor.player.audio.model.PlayerMedia
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate

// The targets' roles; each target is a plain function.
private typealias DownloadFunction = (Any?) -> Any?
private typealias ElementsMapFunction = (Any?, Any?) -> Any?

/**
 * Shared callback adapter; [id] selects which behaviour is applied to [target].
 * The targets are the screens' own functions. Library-internal lambdas that were merged into this
 * class (a media3 player listener event and a deferred-component handler) are not kept: those
 * libraries run them inside their own classes. Into RxJava 1 use DispatchAdapter(..)::call / ::call_2.
 */
class DispatchAdapter(@JvmField val target: Any?, @JvmField val id: Int) :
    Func2<Any?, Any?, Any?>, Predicate<Any>, Consumer<Any?>, Action1<Any?>, Func1<Any?, Any?> {

    override fun accept(o: Any?) {
        (target as DownloadFunction).invoke(o)
    }

    /**
     * The id fixes both the target's type and the cast on its result. An unlisted id takes the
     * else branch, so a target of another type throws ClassCastException.
     */
    override fun call(o: Any?): Any? {
        val id = id
        val target = target
        return when (id) {
            5 -> (target as DownloadFunction).invoke(o) as Boolean
            8 -> applyValueFunction(target as ValueFunction, o)
            9 -> (target as ValueFunction).invoke(o) as String
            10 -> (target as PlayerMediaMapper).invoke(o) as PlayerMedia
            else -> (target as DownloadFunction).invoke(o) as rx.Observable<*>
        }
    }

    /**
     * The target must return a Boolean here; null or any other type throws at the cast.
     */
    override fun test(p0: Any): Boolean {
        return (target as ValueFunction).invoke(p0) as Boolean
    }

    override fun call(o: Any?, o1: Any?): Any? {
        return (target as ElementsMapFunction).invoke(o, o1) as Map<*, *>
    }

    /**
     * Only id 4 runs the target as a DownloadFunction; every other id treats it as a
     * DetailsAction.
     */
    override fun call_2(o: Any?) {
        val id = id
        val target = target
        when (id) {
            4 -> (target as DownloadFunction).invoke(o)
            else -> (target as DetailsAction).invoke(o)
        }
    }
}
