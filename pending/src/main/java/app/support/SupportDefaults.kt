/*
 * Holds one shared AndroidCompat instance, exposed to Java as a static field.
 */
package app.support

import compat.AndroidCompat

object SupportDefaults {

    @JvmField
    val defaultInstance = AndroidCompat(0)
}
