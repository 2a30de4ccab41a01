/*
 * Request body holding just the id of a video to favourite.
 */
package zumba.com.syncplay.api.model

data class AddVideoToFavorites(
    val id: String
)
