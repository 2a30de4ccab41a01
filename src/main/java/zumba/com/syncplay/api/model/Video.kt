/*
 * Serializable video record that fills in several media interfaces from its own fields. Durations
 * are stored in seconds and exposed in milliseconds. Playlist eligibility defaults to false when
 * unknown. A derived videoType classifies the video from its routine identifiers and its assets'
 * routine types, checked in a fixed order.
 */
package zumba.com.syncplay.api.model

import app.filters.MediaDetails
import mediaitems.MediaItem
import java.io.Serializable

data class Video(
    override val id: String,
    override val name: String,
    override val subtitle: String,
    val description: String?,
    val source: String?,
    override val image: String?,
    val thumbnailUrl: String?,
    override val duration: Int = 0,
    override val keywords: List<String> = emptyList(),
    val playCount: Int = 0,
    val assets: List<Asset> = emptyList(),
    override val releaseDate: Int = 0,
    override val categories: List<VideoCategory> = emptyList(),
    val isZumbaExclusive: Boolean = false,
    val isPreRelease: Boolean = false,
    val chapters: List<Chapter> = emptyList(),
    val relatedMusic: Music? = null,
    val routineId: String? = null,
    val rmsId: String? = null,
    val routineType: String? = null,
    val choreoNotes: String? = null,
    private val isPlaylistCompatible: Boolean? = null
) : MediaDetails, MediaItem, app.player3.MediaItem, Serializable {

    override val mediaId: String
        get() = id

    /**
     * Converts seconds to milliseconds in Long arithmetic, so 90 becomes 90000L without Int
     * overflow.
     */
    val durationMs
        get() = duration * 1000L

    override fun durationMs(): Long {
        return duration * 1000L
    }

    override fun mediaType(): MediaType {
        return MediaType.VIDEO
    }

    /**
     * A null compatibility flag counts as not addable.
     */
    override fun canAddToPlaylist(): Boolean {
        return isPlaylistCompatible ?: false
    }

    private fun containsRoutineAssets(): Boolean {
        return containsAssetWithType(RoutineType.BASE) ||
            containsAssetWithType(RoutineType.ALL)
    }

    /**
     * Compares each asset's routineType string with the enum's type value and is true on the first
     * match.
     */
    private fun containsAssetWithType(routineType: RoutineType): Boolean {
        return assets.isNotEmpty() && assets.find { it.routineType == routineType.type } != null
    }

    override val displaySubtitle get() = subtitle
    /** The video's title (its name). */
    val title: String get() = name
    override val music get() = relatedMusic

    val videoType: VideoType get() {
        // Order matters: a non-empty routineId gives Rms even if rmsId is also set. An rmsId alone
        // gives a Routine that contains an RMS video. Otherwise, BASE or ALL assets make it a
        // plain Routine.
        return when {
            !routineId.isNullOrEmpty() -> VideoType.Rms
            !rmsId.isNullOrEmpty() -> VideoType.Routine(containsRmsVideo = true)
            containsRoutineAssets() -> VideoType.Routine(containsRmsVideo = false)
            else -> VideoType.Regular
        }
    }

}
