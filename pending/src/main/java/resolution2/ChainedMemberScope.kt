/*
 * Wraps a member scope and runs looked-up functions, properties and contributed callables through
 * Fb.v_2.a with identity selectors, passing other descriptors through unchanged. The factory
 * gathers each type's scope, runs the list through cc.a_2.b, and picks an empty scope, the lone
 * scope, or an Mb.b_2 that combines several.
 */
package resolution2

class ChainedMemberScope(
    val scope: Mb.l_2
) : Mb.a_2() {

    override fun a(name: Cb.f_2, location: lb.b_2): Collection<db.S_2> {
        return Fb.v_2.a(super.a(name, location), FunctionSelector)
    }

    override fun c(name: Cb.f_2, location: lb.b_2): Collection<db.X_2> {
        return Fb.v_2.a(super.c(name, location), PropertySelector)
    }

    override fun g(kindFilter: Mb.d_2, nameFilter: (Cb.f_2) -> Boolean): Collection<db.k_2> {
        val contributedDescriptors = super.g(kindFilter, nameFilter)
        // Callables are narrowed per overridable group, everything else is passed through
        val functions: MutableList<db.a_2> = ArrayList()
        val rest: MutableList<db.k_2> = ArrayList()
        for (descriptor in contributedDescriptors) {
            if (descriptor is db.a_2) {
                functions.add(descriptor)
            } else {
                rest.add(descriptor)
            }
        }
        val selected: Collection<db.a_2> = Fb.v_2.a(functions, CallableSelector)
        // Selected callables come first and other descriptors after them, so the original
        // interleaving is not kept.
        return selected + rest
    }

    override fun i(): Mb.l_2 {
        return scope
    }

    object ChainedScopeFactory {
        @JvmStatic
        fun create(debugName: String, types: Collection<Tb.J_2>): Mb.l_2 {
            // Capacity matches the input: one scope per type, in type order.
            val scopes: MutableList<Mb.l_2> = ArrayList(types.size)
            for (type in types) {
                scopes.add(type.l())
            }
            val nonEmpty = cc.a_2.b(scopes)
            val size = nonEmpty.a
            val memberScope: Mb.l_2
            // With size 0 this gives Mb.l_2.b_2.b, with 1 the lone scope, and with 3 an Mb.b_2
            // over all three.
            memberScope = if (size != 0) {
                if (size != 1) {
                    Mb.b_2(debugName, nonEmpty.toTypedArray())
                } else {
                    nonEmpty[0]
                }
            } else {
                Mb.l_2.b_2.b
            }
            // Only sizes of two or more are wrapped in ChainedMemberScope, so an empty scope or a
            // single scope is returned as it is.
            return if (size <= 1) {
                memberScope
            } else ChainedMemberScope(memberScope)

        }
    }
}
