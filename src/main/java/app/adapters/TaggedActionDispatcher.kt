package app.adapters

import app.audiosession.MediaMapFunction
import app.callbacks2.PlayerControlAction
import app.cache.functions.Action1
import app.cache.functions.Func1
import qualarel.com.zumbacommons.extensions.returnObservable
import rx.Observable

/**
 * One adapter serves several callback interfaces. kind picks how target is cast in each call, so
 * target must match the kind it was built with.
 * A media3 MediaController listener event merged into this class is not kept: media3 keeps it
 * package-private and no public API names it.
 */
class TaggedActionDispatcher(val target: Any, val kind: Int) :
    Action1<Any?>, io.reactivex.functions.Function<Any, Any?>, Func1<Any?, Any?> {

    override fun apply(numerator: Any): Any? = (target as MediaMapFunction).invoke(numerator)

    override fun call(it: Any?): Any? {
        when (kind) {
            4 -> return (target as MediaMapFunction).invoke(it) as Boolean?
            5 -> return (target as MediaMapFunction).invoke(it) as Boolean?
            // The value is ignored: the held observable is returned in its place.
            else -> return returnObservable(target as Observable<*>, it)
        }
    }

    /**
     * Every kind other than 0 forwards to a PlayerControlAction.
     */
    override fun call_2(it: Any?) {
        when (kind) {
            0 -> (target as LoadingStateHandler).invoke(it as Any)
            1 -> (target as PlayerControlAction).invoke(it)
            7 -> (target as PlayerControlAction).invoke(it)
            else -> (target as PlayerControlAction).invoke(it)
        }
    }
}
