/*
 * Serializable asset where m3u8 is required, while routineType and mpd may be null.
 */
package zumba.com.syncplay.api.model

import java.io.Serializable

data class Asset(
    val id: String,
    val routineType: String?,
    val m3u8: String,
    val mpd: String?
) : Serializable
