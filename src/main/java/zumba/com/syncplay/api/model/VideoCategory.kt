/*
 * Describes a video category through the shared Category interface, exposing its private numVideos
 * and childrenCategories as mediaCount and categories and always reporting the VIDEO media type.
 */
package zumba.com.syncplay.api.model

import java.io.Serializable

data class VideoCategory(
        override val id: Long,
        override val slug: String,
        override val thumbnailUrl: String?,
        override val image: String,
        override val name: String,
        override val description: String?,
        override val type: String,
        override val displayOrder: Int,
        override val prefix: Prefix?,
        private val numVideos: Int,
        private val childrenCategories: List<VideoCategory>?,
        private val videos: List<Video>? = null) : Category(), Serializable {

    override val categories: List<Category>?
        get() = childrenCategories

    override val mediaCount: Int
        get() = numVideos

    override fun mediaType(): MediaType {
        return MediaType.VIDEO
    }

    /**
     * Returns an empty list when videos is null, which is its default, so callers need no null
     * check.
     */
    fun videos(): List<Video> = videos ?: emptyList()

}
