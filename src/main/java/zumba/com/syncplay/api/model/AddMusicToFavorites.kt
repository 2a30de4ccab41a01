/*
 * Request body naming a music item to favourite; source defaults to "sync-music".
 */
package zumba.com.syncplay.api.model

data class AddMusicToFavorites(
    val id: String,
    val source: String = "sync-music"
)
