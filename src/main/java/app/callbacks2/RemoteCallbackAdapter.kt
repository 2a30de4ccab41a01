package app.callbacks2

import app.cache.functions.Action1

/**
 * Subscriber action that hands each value to the wrapped function ([target]); [kind] 4 is the
 * video controls' error-view click (VideoControlsPresenter, through MusicActionFunction).
 */
@Suppress("UNCHECKED_CAST")
class RemoteCallbackAdapter(val target: Any?, val kind: Int) : Action1<Any?> {
    override fun call_2(value: Any?) {
        when (kind) {
            4 -> (target as Function1<Any?, Any?>).invoke(value)
            else -> throw IllegalStateException("RemoteCallbackAdapter: unknown kind $kind")
        }
    }
}
