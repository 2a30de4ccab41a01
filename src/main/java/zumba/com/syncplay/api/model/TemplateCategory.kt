/*
 * Serializable category with a type string and an optional Prefix.
 */
package zumba.com.syncplay.api.model

import java.io.Serializable

data class TemplateCategory(
    val id: Long,
    val type: String,
    val prefix: Prefix?
): Serializable
