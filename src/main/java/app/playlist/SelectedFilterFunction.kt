package app.playlist

import rx.functions.Func1

/** TabFunctionRouter's Boolean kinds as an rx step (kind 2: a loaded playlist without songs). */
class SelectedFilterFunction(val kind: Int) : Func1<Any?, Boolean> {
    override fun call(value: Any?): Boolean = TabFunctionRouter(kind).invoke(value) as Boolean
}
