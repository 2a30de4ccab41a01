/*
 * Pairs a required music template element with an optional video element, and bases the pair's
 * equality and hash only on the music element's id and the video element's slug rather than on
 * whole elements.
 */
package zumba.com.syncplay.api.model.extensions

import java.io.Serializable
import zumba.com.syncplay.api.model.MediaType
import zumba.com.syncplay.api.model.TemplateElement

data class ElementsPair(
    val musicElement: TemplateElement,
    val videoElement: TemplateElement?,
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ElementsPair) return false

        // Two pairs are equal when their music ids match and their video slugs match, and two
        // missing video elements count as equal; hashCode below uses the same two values so hashed
        // collections stay consistent.
        return musicElement.id == other.musicElement.id && videoElement?.slug == other.videoElement?.slug
    }

    fun getElementForMedia(mediaType: MediaType): TemplateElement? {
        return if (mediaType == MediaType.MUSIC) {
            musicElement
        } else {
            videoElement
        }
    }

    override fun hashCode(): Int {
        var result = musicElement.id.hashCode()
        result = 31 * result + (videoElement?.slug?.hashCode() ?: 0)
        return result
    }
}
