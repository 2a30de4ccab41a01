/*
 * Extends F_2 with one extra member, setCastListener, which accepts null.
 */
package media.cast

import B0.x_2
import C0.F_2

interface CastPlayerApi : F_2 {
    public fun setCastListener(listener: x_2?)
}
