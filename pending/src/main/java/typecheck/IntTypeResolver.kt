/*
 * Returns whatever the given module's t yields for m_2.INT.
 */
package typecheck

import Tb.T_2
import ab.l_2
import ab.m_2

internal object IntTypeResolver : (l_2) -> T_2 {

    override fun invoke(module: l_2): T_2 {
        return module.t(m_2.INT)
    }

}
