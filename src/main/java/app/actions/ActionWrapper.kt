package app.actions

/**
 * An rx Action1 over a plain function: each value goes to [f]; [kind] is the caller's branch
 * tag and does not change the call (app.home.HomeFragment's settings button, kind 10).
 */
class ActionWrapper(val f: Any, val kind: Int) : rx.functions.Action1<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun call(value: Any?) {
        (f as (Any?) -> Any?).invoke(value)
    }
}
