/*
 * Abstract Serializable base for categories that can nest child categories; subclasses supply the
 * fields and mediaType, and label and imageUrl adapt it to LabeledImage.
 */
package zumba.com.syncplay.api.model

import mediaitems.LabeledImage

import java.io.Serializable

abstract class Category : Serializable, LabeledImage {
    abstract override val id: Long
    abstract val name: String
    abstract val slug: String
    abstract val image: String
    abstract val type: String
    abstract val prefix: Prefix?
    abstract val mediaCount: Int
    abstract val displayOrder: Int
    abstract val description: String?
    abstract val thumbnailUrl: String?
    abstract val categories: List<Category>?

    override val label: String
        get() = name

    /**
     * Taken from thumbnailUrl rather than image, so it is null when no thumbnail is set.
     */
    override val imageUrl: String?
        get() = thumbnailUrl

    abstract fun mediaType(): MediaType

    fun isVideoCategory(): Boolean {
        return mediaType() == MediaType.VIDEO
    }

    /**
     * Returns false both when categories is null and when it is an empty list.
     */
    fun hasChildrenCategories(): Boolean {
        return !categories.isNullOrEmpty()
    }
}
