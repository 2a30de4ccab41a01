package app.adapters

import app.cache.functions.Action1
import app.cache.functions.Func1
import app.audiosession.AudioSessionFunction
import app.optional.model.Maybe
import app.settings.SettingsFunction
import qualarel.com.zumbacommons.extensions.applyPairFunction

// The pair function's role; the target is a plain function.
private typealias PairFunction = (Any?) -> Any?

// Three media3-internal lambdas merged into this class (a session stub task and two ExoPlayer
// listener events, with the constructor that built one of them) are not kept: media3 keeps them
// package-private and no public API names them.
/** Shared callback object; [kind] selects which callback runs against [target]. */
@Suppress("UNCHECKED_CAST")
class DispatchAction(@JvmField val target: Any?, @JvmField val kind: Int) :
    Func1<Any?, Any?>,
    Action1<Any?>,
    io.reactivex.functions.Function<Any, Any?> {

    override fun apply(value: Any): Any? {
        val mapper = target as DispatchMapper
        // The mapper result must be a Maybe or null, or the cast throws.
        return mapper.invoke(value) as Maybe<*>?
    }

    /**
     * Every kind except 12 forwards to DispatchMapper and discards the result.
     */
    override fun call_2(value: Any?) {
        when (kind) {
            1 -> {
                (target as DispatchMapper).invoke(value)
            }
            8 -> {
                (target as DispatchMapper).invoke(value)
            }
            9 -> {
                (target as DispatchMapper).invoke(value)
            }
            12 -> {
                (target as SettingsFunction).invoke(value)
            }
            else -> {
                (target as DispatchMapper).invoke(value)
            }
        }
    }

    /**
     * kind 2 expects a Unit result from the mapper, and kind 3 expects a Boolean from
     * AudioSessionFunction. Any other type throws.
     */
    override fun call(value: Any?): Any? {
        return when (kind) {
            0 -> (target as DispatchMapper).invoke(value) as Boolean?
            2 -> (target as DispatchMapper).invoke(value) as Unit?
            3 -> (target as AudioSessionFunction).invoke(value) as Boolean?
            10 -> applyPairFunction(target as PairFunction, value)
            else -> (target as PairFunction).invoke(value) as Pair<*, *>?
        }
    }
}
