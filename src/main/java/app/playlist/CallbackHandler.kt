package app.playlist

import rx.functions.Action1

/** Hands each value to CapturedFunctionRouter's kind on the same target (kind 1: the playlist screen's refresh). */
class CallbackHandler(val target: Any?, val kind: Int) : Action1<Any?> {
    override fun call(value: Any?) {
        CapturedFunctionRouter(target, kind).invoke(value)
    }
}
