/*
 * Identity selector for property descriptors, which ChainedMemberScope passes when narrowing
 * properties by name.
 */
package resolution2

import db.X_2

object PropertySelector : (X_2) -> X_2 {
    override fun invoke(descriptor: X_2): X_2 {
        return descriptor
    }
}
