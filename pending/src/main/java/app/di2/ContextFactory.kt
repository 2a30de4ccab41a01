/*
 * Wraps the context from contextProvider in a new Z2.d_2 on every get call; the module argument is
 * not kept.
 */
package app.di2

import android.content.Context
import app.di.Factory
import app.di.Provider

class ContextFactory(module: EmptyListProvider, val contextProvider: Provider<Context>) : Factory<Z2.d_2> {

    override fun get(): Z2.d_2 {
        return Z2.d_2(contextProvider.get())
    }
}
