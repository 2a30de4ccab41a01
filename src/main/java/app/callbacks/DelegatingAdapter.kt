package app.callbacks

import io.reactivex.functions.Consumer
import rx.functions.Action1

/**
 * Subscriber action that hands each value to the wrapped function ([target]), for RxJava 1
 * (call) and RxJava 2 (accept) streams; [kind] tells the call sites apart.
 */
@Suppress("UNCHECKED_CAST")
class DelegatingAdapter(@JvmField val target: Any?, @JvmField val kind: Int) : Action1<Any?>, Consumer<Any?> {
    override fun call(value: Any?) {
        (target as Function1<Any?, Any?>).invoke(value)
    }

    override fun accept(value: Any?) = call(value)
}
