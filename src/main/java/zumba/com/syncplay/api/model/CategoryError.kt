/*
 * Serializable error content for a category: title, texts, call-to-action text and link, and an
 * optional model.
 */
package zumba.com.syncplay.api.model

import java.io.Serializable

data class CategoryError(

    val title: String,
    val text: String,
    val subText: String,
    val ctaText: String,
    val ctaLink: String,
    val model: ErrorModel?
) : Serializable {
    fun hasRequiredFields(): Boolean {
        return ctaLink != null && ctaText != null
    }
}
