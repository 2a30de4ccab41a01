/*
 * Serializable label paired with a Color, used by TemplateCategory.
 */
package zumba.com.syncplay.api.model

import java.io.Serializable

data class Prefix(
    val label: String,
    val color: Color
): Serializable
