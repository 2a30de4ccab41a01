/*
 * Identifies a category screen by its id, media type and optional select mode; the presence of a
 * select mode puts the screen into select mode. It is Serializable so it can travel in fragment
 * arguments.
 */
package categories

import zumba.com.syncplay.api.model.MediaType
import java.io.Serializable

class CategoryParams(
    val id: Long,
    val mediaType: MediaType,
    val selectMode: CategorySelectMode?
) : Serializable {

    fun hasSelectMode(): Boolean = selectMode != null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryParams) return false
        if (id != other.id) return false
        if (mediaType != other.mediaType) return false
        if (selectMode != other.selectMode) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + mediaType.hashCode()
        // Hashing the mode's elementsPair matches CategorySelectMode.hashCode, so equal params
        // keep equal hashes; a null mode adds 0.
        result = 31 * result + (selectMode?.elementsPair?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CategoryParams(id=$id, mediaType=$mediaType, selectMode=$selectMode)"
    }
}
