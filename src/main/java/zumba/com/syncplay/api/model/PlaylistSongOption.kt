/*
 * Serializable option attached to a playlist song, such as a trim.
 */
package zumba.com.syncplay.api.model

import java.io.Serializable

data class PlaylistSongOption(
    val optionType: String,
    val start: Int,
    val value: String?
): Serializable
