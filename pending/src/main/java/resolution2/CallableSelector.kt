/*
 * Identity selector for callables, which ChainedMemberScope passes when narrowing contributed
 * descriptors.
 */
package resolution2

import db.a_2

object CallableSelector : (a_2) -> a_2 {
    override fun invoke(descriptor: a_2): a_2 {
        return descriptor
    }
}
