/*
 * Option types; type holds the optionType string that PlaylistSong matches.
 */
package zumba.com.syncplay.api.model

import java.io.Serializable

enum class SongOptionsType(val type: String): Serializable {
    TRIM("Trim")
}
