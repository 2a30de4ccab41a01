/*
 * Ignores its Boolean argument and always returns the value it was built with.
 */
package app.ui.main

import kotlin.jvm.functions.Function1

class FragmentSwitchFunction<T>(val value: T) : Function1<Boolean, T> {
    override fun invoke(p1: Boolean): T {
        return value
    }
}
