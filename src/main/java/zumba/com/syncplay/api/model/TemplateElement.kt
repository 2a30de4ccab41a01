/*
 * Serializable value type linking a template item to its category.
 */
package zumba.com.syncplay.api.model

import java.io.Serializable

data class TemplateElement constructor(
    val id: Long,
    val name: String,
    val slug: String,
    val category: TemplateCategory
) : Serializable
