package app.controls

import app.player.CallbackAdapter
import rx.functions.Action1

/** Hands each value to app.player.CallbackAdapter's kind on the same target. */
class CallbackAdapterHolder(val target: Any, val kind: Int) : Action1<Any?> {
    override fun call(value: Any?) {
        CallbackAdapter(target, kind).call_2(value)
    }
}
