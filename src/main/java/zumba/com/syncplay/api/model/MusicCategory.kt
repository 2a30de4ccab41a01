/*
 * Describes a music category for the shared Category base, exposing the private child list as
 * categories and numMusic as the media count. The child list and the music list may be absent:
 * music() turns a missing list into an empty one, while categories stays nullable.
 */
package zumba.com.syncplay.api.model

import java.io.Serializable

data class MusicCategory(
    override val id: Long,
    override val slug: String,
    override val thumbnailUrl: String?,
    override val image: String,
    override val name: String,
    override val description: String?,
    override val type: String,
    override val displayOrder: Int,
    private val numMusic: Int,
    private val childrenCategories: List<MusicCategory>?,
    override val prefix: Prefix?,
    private val music: List<Music>? = null,
): Category(), Serializable {

    override val categories: List<Category>?
        get() = this.childrenCategories

    override val mediaCount: Int
        get() = this.numMusic

    /**
     * Callers get an empty list, never null, whether music was omitted or passed as null.
     */
    fun music(): List<Music> {
        return music ?: emptyList()
    }

    override fun mediaType(): MediaType {
        return MediaType.MUSIC
    }

    override fun toString(): String {
        return "MusicCategory(id=$id, slug=$slug, thumbnailUrl=$thumbnailUrl, image=$image, name=$name, description=$description, type=$type, displayOrder=$displayOrder, numMusic=$numMusic, childrenCategories=$childrenCategories, prefix=$prefix, music=$music)"
    }
}
