/*
 * Enumerates the two media kinds, each carrying its lowercase type string.
 */
package zumba.com.syncplay.api.model

import java.io.Serializable

/**
 * The media type.
 */
enum class MediaType(val type: String) : Serializable {
    MUSIC("music"), VIDEO("video");
}
