/*
 * Holds one music track's data and adapts it to several media interfaces: it reports itself as its
 * own music, its id as the media id, and MUSIC as its type. Optional lists and flags fall back to
 * empty or false when read. The associated video comes back as a copy linked to this track.
 */
package zumba.com.syncplay.api.model

import app.filters.MediaDetails
import mediaitems.MediaItem
import java.io.Serializable

/**
 * A SyncPlay music object, containing all the media related data.
 */
data class Music(
    override val id: String,
    override val name: String,
    override val subtitle: String,
    val source: String,
    override val image: String?,
    override val duration: Int,
    override val keywords: List<String> = emptyList(),
    override val releaseDate: Int,
    override val categories: List<MusicCategory>,
    val isZumbaExclusive: Boolean,
    val isPreRelease: Boolean = false,
    public val chapters: List<Chapter>? = null,
    val relatedVideos: List<String>? = null,
    val specialNotes: String? = null,
    private val associatedVideo: Video? = null,
    private val isPlaylistCompatible: Boolean? = null
) : MediaDetails, MediaItem, player.MediaItem, Serializable {

    /** The special notes of this music, empty when there are none. */
    val notes: String get() = specialNotes ?: ""

    // The associated video is handed out as a copy that points back to this music.
    fun getAssociatedVideo(): Video? {
        // Returns null when no video is stored; otherwise each call builds a new copy.
        return associatedVideo?.copy(relatedMusic = this)
    }

    override val music: Music
        get() = this

    override val mediaId: String
        get() = this.id

    override fun canAddToPlaylist(): Boolean {
        // A null flag counts as not compatible.
        return isPlaylistCompatible ?: false
    }

    fun chapters(): List<Chapter> {
        return this.chapters ?: emptyList()
    }

    override val displaySubtitle: String
        get() = this.subtitle

    override fun durationMs(): Long {
        // Duration is taken as seconds, and 1000L widens to Long before multiplying, so 3,000,000
        // s gives 3,000,000,000 ms without Int overflow.
        return this.duration * 1000L
    }

    override fun mediaType(): MediaType {
        return MediaType.MUSIC
    }

    /**
     * Built by hand so that the output lists every constructor field, private ones included.
     */
    override fun toString(): String {
        return "Music(id=$id, name=$name, subtitle=$subtitle, source=$source, image=$image, duration=$duration, keywords=$keywords, releaseDate=$releaseDate, categories=$categories, isZumbaExclusive=$isZumbaExclusive, isPreRelease=$isPreRelease, chapters=$chapters, relatedVideos=$relatedVideos, specialNotes=$specialNotes, associatedVideo=$associatedVideo, isPlaylistCompatible=$isPlaylistCompatible)"
    }
}
