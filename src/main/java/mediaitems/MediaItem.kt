package mediaitems

import java.io.Serializable
import zumba.com.syncplay.api.model.Category
import zumba.com.syncplay.api.model.MediaType
import zumba.com.syncplay.api.model.Music

/**
 * Serializable media item.
 */
interface MediaItem : Serializable {

    /**
     * Get item name
     *
     * @return item name
     */
    val name: String

    /**
     * Tells if media item can be added to playlist.
     *
     * @return true if media item can be put into playlist, false otherwise.
     */
    fun canAddToPlaylist(): Boolean

    /**
     * Tells what is within this media item.
     *
     * @return media type
     */
    fun mediaType(): MediaType

    /**
     * Gets categories that describe the item
     *
     * @return list of categories
     */
    val categories: List<Category>

    /**
     * Music of the item
     *
     * @return music item or null
     */
    val music: Music?

    /**
     * Get item id
     *
     * @return item id
     */
    val id: String
}
