/*
 * Serializable error content with an optional title, description and image string.
 */
package zumba.com.syncplay.api.model

import java.io.Serializable

data class ErrorData(
        val title: String?,
        val description: String?,
        val image: String?
) : Serializable
