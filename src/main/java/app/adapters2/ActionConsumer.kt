package app.adapters2

import rx.functions.Action1

/**
 * Subscriber action that hands each emitted value to the wrapped function ([target]); [kind] tells
 * the call sites apart.
 */
@Suppress("UNCHECKED_CAST")
class ActionConsumer(@JvmField val target: Any?, @JvmField val kind: Int) : Action1<Any?> {
    override fun call(value: Any?) {
        (target as Function1<Any?, Any?>).invoke(value)
    }
}
