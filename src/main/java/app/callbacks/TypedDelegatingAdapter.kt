package app.callbacks

import io.reactivex.functions.Consumer
import rx.functions.Action1

/**
 * Like [DelegatingAdapter], for results whose handler ([target], a function of the result) decides
 * by the result's type; [kind] tells the call sites apart.
 */
@Suppress("UNCHECKED_CAST")
class TypedDelegatingAdapter(@JvmField val target: Any?, @JvmField val kind: Int) : Action1<Any?>, Consumer<Any?> {
    override fun call(value: Any?) {
        (target as Function1<Any?, Any?>).invoke(value)
    }

    override fun accept(value: Any?) = call(value)
}
