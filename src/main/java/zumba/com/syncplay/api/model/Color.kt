/*
 * Serializable color with three Int channels that default to 0, plus a nullable hex string.
 */
package zumba.com.syncplay.api.model

import java.io.Serializable

data class Color(
        val r: Int = 0,
        val g: Int = 0,
        val b: Int = 0,
        val hex: String?
) : Serializable
