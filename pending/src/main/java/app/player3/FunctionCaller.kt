/*
 * Wraps a Kotlin one-argument function as a Func1, so call forwards its argument to that function
 * and returns its result.
 */
package app.player3

import android.content.Context
import app.cache.functions.Func1
import com.google.android.gms.common.internal.Preconditions

class FunctionCaller : Func1 {

    val func: Any

    constructor(function: Function1<*, *>) {
        func = function
    }

    @Suppress("UNCHECKED_CAST")
    override fun call(obj: Any?): Any? {
        return (func as Function1<Any?, Any?>).invoke(obj)
    }

    constructor(context: Context) {
        Preconditions.checkNotNull(context)
        // Keeps the application context instead of the given one, after checking both for null.
        val applicationContext = context.applicationContext
        Preconditions.checkNotNull(applicationContext)
        func = applicationContext
    }
}
