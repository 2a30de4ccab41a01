/*
 * Identity selector for function descriptors, which ChainedMemberScope passes when narrowing
 * functions by name.
 */
package resolution2

import db.S_2

object FunctionSelector : (S_2) -> S_2 {
    override fun invoke(descriptor: S_2): S_2 {
        return descriptor
    }
}
